/*
 * Turns a message key into chat-ready text. The per-player variant reads the client locale by
 * reflection, picks German for de_DE and English otherwise, then converts & color codes with
 * Bukkit's ChatColor. The player-less variant always uses English.
 */
package me.QuaroLio.Aura.language;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Msg {
	
	public static String msg(Player p, String msg){
		String message = English.get(msg);
		String language = getLanguage(p);
		// This is an exact, case-sensitive match, so a null locale from a failed lookup, or any
		// other value such as en_US, keeps the English text.
		if("de_DE".equals(language)){
			message = German.get(msg);
		}
		if(message != null)
			message = ChatColor.translateAlternateColorCodes('&', message);
		return message;
	}
	
	public static String msg(String msg){
		return ChatColor.translateAlternateColorCodes('&', English.get(msg));
	}
	
	// Reads the client locale from the server-side player handle via reflection
	private static String getLanguage(Player p){
	    Field field = null;
		Object handle;
		try {
			// Any failure here prints the error and returns null, which msg treats as English.
			// That includes getMethod finding nothing and invoke then throwing.
			handle = getMethod("getHandle", p.getClass()).invoke(p, (Object[])null);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		try {
			// getDeclaredField searches only the handle's own class, not its superclasses.
			field = handle.getClass().getDeclaredField("locale");
		} catch (NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
			return null;
		}
	    field.setAccessible(true);
	    String language = null;
		try {
			language = (String) field.get(handle);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	    return language;
	}
	
	private static Method getMethod(String name, Class<?> clazz){
		// Takes the first method declared directly on clazz with this name, whatever its
		// parameters; inherited methods are not searched.
		for(Method m : clazz.getDeclaredMethods()){
			if(m.getName().equals(name))
				return m;
		}
		return null;
	}

}
