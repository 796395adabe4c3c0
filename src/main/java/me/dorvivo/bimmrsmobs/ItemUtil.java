/*
 * Turns config lines holding a material name and an amount into item stacks, keeping input order.
 */
package me.dorvivo.bimmrsmobs;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemUtil {
	
	public static List<ItemStack> getItemStackList(List<String> strings){ //Makes "<Material> <amount>" strings into items.
		List<ItemStack> items = new ArrayList<ItemStack>();
		for(String string : strings){
			String[] parts = string.trim().split(" ");
			try{
				// Names may be lower case, so " bone 2" gives 2 BONE; an unknown name or
				// non-numeric amount throws and that line is skipped.
				items.add(new ItemStack(Material.valueOf(parts[0].toUpperCase()), Integer.valueOf(parts[1])));
			}catch(IllegalArgumentException e){}
		}
		return items;
	}

}
