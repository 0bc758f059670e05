/*
 * Orders Stats by points from highest to lowest, so sorting with it puts the leader first; equal
 * points compare as 0.
 */
package me.QuaroLio.Aura.stats;

import java.util.Comparator;

public class StatComperator implements Comparator<Stats>{
	
	public int compare(Stats first, Stats second) {
		if(first.getPoints() > second.getPoints()) return -1;
		if(first.getPoints() < second.getPoints()) return 1;
		else return 0;
	}

}
