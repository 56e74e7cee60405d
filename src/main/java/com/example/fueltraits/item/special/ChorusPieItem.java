package com.example.fueltraits.item.special;

import com.example.fueltraits.teleport.ChorusPieTeleport;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

// Unique food behavior: eating a Chorus Pie sends the eater to a random safe spot up to 500 blocks away.
//
// The jump itself is made by ChorusPieTeleport at the end of the server tick, after the eating has finished.
public class ChorusPieItem extends class_1792 {
	public ChorusPieItem(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * The normal eating result is computed first and returned unchanged. The teleport is queued
	 * only on the server world, and only when the user is still alive after eating.
	 */
	@Override
	public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
		class_1799 result = super.method_7861(stack, world, user);
		if (world instanceof class_3218 serverWorld && user.method_5805()) {
			ChorusPieTeleport.schedule(serverWorld, user);
		}
		return result;
	}
}
