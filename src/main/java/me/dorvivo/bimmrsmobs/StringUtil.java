/*
 * Chat text helpers: random color and format picks, placeholder expansion, argument joining and
 * capitalization.
 */
package me.dorvivo.bimmrsmobs;

import java.util.Random;

import org.apache.commons.lang.StringUtils;
import org.bukkit.ChatColor;

public class StringUtil {
	

	public static class RandomChatColor{
		public static ChatColor getColor(ChatColor... chatColors){
			Random r = new Random();
			ChatColor[] colors;

			if(chatColors.length == 0){
				colors = ChatColor.values();
			}else{
				colors = chatColors;
			}
			int i = r.nextInt(colors.length);
			// Draws again until it lands on a color; if none of the given values is a color, the
			// loop never ends.
			while(!colors[i].isColor()){
				i = r.nextInt(colors.length);
			}
			return colors[i];
		}

		public static ChatColor getFormat(ChatColor... chatColors){
			Random r = new Random();
			ChatColor[] colors;

			if(chatColors.length == 0){
				colors = ChatColor.values();
			}else{
				colors = chatColors;
			}
			int i = r.nextInt(colors.length);
			// Same retry loop, this time until a format code comes up.
			while(!colors[i].isFormat()){
				i = r.nextInt(colors.length);
			}
			return colors[i];
		}
	}
	
	public static String addColor(String string){
		// The random color and format are drawn once per call, so every "&x" in a string gets the
		// same color and every "&y" the same format.
		return ChatColor.translateAlternateColorCodes('&',
				string.replaceAll("&x", "&"+RandomChatColor.getColor().getChar()).replaceAll("&y", "&"+RandomChatColor.getFormat().getChar()));
	}
	

	public static String combineArgs(String[] args, int startAt) //Joins the args from startAt on, skipping the ones before.
	{

		// startAt must not exceed args.length, or the array size is negative; startAt equal to the
		// length yields an empty string. Example: {"a","b","c"} from 1 gives "b c".
		String[] arguments = new String[args.length - startAt];

		for (int i = startAt, j = 0; i != args.length; ++j, ++i) {
			arguments[j] = args[i];
		}

		return StringUtils.join(arguments, " ");
	}
	
	public static String getCapitalized(String line){ //Capitalizes first letters.
		// Example: "DESERT_HILLS" becomes "Desert_hills". Words split on spaces are joined again
		// without them, so "red sand" gives "RedSand". An empty input throws at charAt(0).
		line = line.toLowerCase();
		if(line.contains(" ")){
			String[] words = line.split(" ");
			line = "";
			for(String string : words){
				string = string.toLowerCase();
				line = line + string.replaceFirst(String.valueOf(string.charAt(0)), String.valueOf(string.charAt(0)).toUpperCase());
			}
			return line;
		}else{
			line = line.replaceFirst(String.valueOf(line.charAt(0)), String.valueOf(line.charAt(0)).toUpperCase());
			return line;
		}
	}
	
	

}
