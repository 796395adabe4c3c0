/*
 * Defines a zombie-based mob that ignores fall damage, takes a player's inventory and armour when
 * it lands a killing blow, and drops everything it took when it dies. Two metadata keys carry the
 * state between handlers: Stolen Items on the wraith holds the item list, and Killed by Wraith on
 * the player marks the player's next death. The damage handler runs before the player's death
 * event, so it copies the items first, and the PlayerDeathEvent handler then clears the player's
 * own drops so the items only come back through the wraith.
 */
package me.dorvivo.bimmrsmobs.Mobs;

import java.util.ArrayList;
import java.util.List;

import me.dorvivo.bimmrsmobs.BimmrsMobs;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Wraith extends Mob implements Listener{

	public Wraith(){
		super (EntityType.ZOMBIE, "Wraith", 20);
		Bukkit.getServer().getPluginManager().registerEvents(this, BimmrsMobs.me);
	}
	
	/**
	 * Events that are already cancelled are skipped; only FALL damage is cancelled here, and every
	 * other cause passes through.
	 */
	@EventHandler(priority = EventPriority.HIGH, ignoreCancelled=true)
	public  void onMobDamage(EntityDamageEvent event) {
		Entity entity = event.getEntity();
		if(entity instanceof Zombie){
			Zombie wraith = (Zombie)entity;
		    if(is(wraith)){
		        try{
		            if(event.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
		                event.setCancelled(true);
		            }
		        }catch(Exception e){}
		    }
		}
	}
	
	
	  @EventHandler(priority = EventPriority.HIGH)
	  public void onMobDeath(EntityDeathEvent event){
	        Entity entity = event.getEntity();
	        World world = event.getEntity().getWorld();
	        
	        if(entity instanceof Zombie){
	            Zombie wraith = (Zombie)entity;
	            Location wraithLoc = wraith.getLocation();
	            if(is(wraith)){
	                try{
	                    world.playSound(wraithLoc, Sound.ENDERMAN_SCREAM, 1.0f, -0.005f);
	                    world.createExplosion(wraithLoc, -1);
	                    // Drops are cleared and the experience is set inside this try block, so a
	                    // null last damage cause stops only this block and the separate block
	                    // below still drops the stolen items.
	                    event.getDrops().clear();
	                    if(entity.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.ENTITY_ATTACK)){
	                        event.setDroppedExp(15);
	                    }
	                }catch(Exception e){}
	                
	                    try{
	                        @SuppressWarnings("unchecked")
	                        List<ItemStack> items = wraith.hasMetadata("Stolen Items") ? (List<ItemStack>) wraith.getMetadata("Stolen Items").get(0).value() : new ArrayList<ItemStack>();
	                        items.addAll(createDrops());
	                        for(ItemStack item : items){
	                            wraithLoc.getWorld().dropItemNaturally(wraithLoc, item);
	                        }
	                    }catch(Exception e){
	                    }
	                
	            }
	            
	        }   
	    }
	    
	    // A hit that will kill the player: the wraith takes the player's inventory and armour
	    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled=true)
		public void onPlayerDeath(EntityDamageByEntityEvent event){
			// The killing blow is spotted before death by testing whether current health minus the
			// final damage reaches zero or below; for example, 4 health and 6 final damage gives
			// -2. Damage dealt by players is skipped, so only mobs reach the is check.
			if(event.getEntity() instanceof Player && !(event.getDamager() instanceof Player) && ((Player) event.getEntity()).getHealth() - event.getFinalDamage() <= 0){
				Entity killer = event.getDamager();
			    try{
			    	// The Killed by Wraith check stops a second lethal hit on the same player from
			    	// adding the inventory again before the death event clears the flag.
			    	if(is(killer) && !event.getEntity().hasMetadata("Killed by Wraith")){
			    		List<ItemStack> items;
			    		try{
			    			@SuppressWarnings("unchecked")
							List<ItemStack> temp = (List<ItemStack>) killer.getMetadata("Stolen Items").get(0).value();
			    			items = temp;
			    		}catch(Exception ex){
			    			items = new ArrayList<ItemStack>();
			    		}
			    		// The main inventory and the armour slots are read separately, and null
			    		// and AIR slots are skipped in both.
			    		for(ItemStack item: ((Player) event.getEntity()).getInventory().getContents())
			    			if(item != null && item.getType() != Material.AIR)
			    				items.add(item);
			    		
			    		for(ItemStack item: ((Player) event.getEntity()).getInventory().getArmorContents())
			    			if(item != null && item.getType() != Material.AIR)
			    				items.add(item);
			    		
			    		// The whole list is written back to the wraith, so items from several
			    		// kills build up on one wraith until it dies.
			    		killer.setMetadata("Stolen Items", new FixedMetadataValue(BimmrsMobs.me, items));
			    		event.getEntity().setMetadata("Killed by Wraith", new FixedMetadataValue(BimmrsMobs.me, "Yup"));
			    	}
			    		
			    }catch(Exception e){}
				
			}
		}
	    
	    @EventHandler
	    public void onPlayerDeathEvent(PlayerDeathEvent event){
	    	// Removing the flag here lets a later death of the same player be handled normally.
	    	// Clearing the drops keeps the items from also dropping where the player died.
	    	if(event.getEntity().hasMetadata("Killed by Wraith")){
	    		event.getEntity().removeMetadata("Killed by Wraith", BimmrsMobs.me);
	    		event.getEntity().sendMessage("\ufffd7Your equipment has been stolen by the wraith...");
	    		event.getDrops().clear();
	    	}
	    }
	
	@Override
	public void set(Entity entity) {
		// The cast assumes a zombie. Drop chances of 0 keep the wraith's gear out of its death
		// drops, and turning off item pickup keeps it from taking up other items.
		Zombie wraith = (Zombie)entity;
        wraith.setBaby(false);
        wraith.getEquipment().setHelmetDropChance(0);
        wraith.getEquipment().setChestplateDropChance(0);
        wraith.getEquipment().setLeggingsDropChance(0);
        wraith.getEquipment().setBootsDropChance(0);
        wraith.getEquipment().setItemInHandDropChance(0);
        wraith.setCanPickupItems(false);
        
        ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
        LeatherArmorMeta meta = (LeatherArmorMeta) chest.getItemMeta();
        meta.setColor(Color.fromRGB(52, 52, 52));
        chest.setItemMeta(meta);
        
        wraith.getEquipment().setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short) 1));
        wraith.getEquipment().setChestplate(chest);
        wraith.getEquipment().setItemInHand(new ItemStack(Material.IRON_HOE, 1));
        // With Integer.MAX_VALUE as the duration, each effect lasts for as long as the mob is
        // likely to live; the last argument is the amplifier.
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 2));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 10));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, Integer.MAX_VALUE, 10));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, Integer.MAX_VALUE, 1));
        wraith.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 1));
	}

}
