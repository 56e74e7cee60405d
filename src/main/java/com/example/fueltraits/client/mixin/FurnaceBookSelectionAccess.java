/*
 * Mixin interface merged into class_507. After a cast, fueltraits$selectedRecipe returns
 * field_53832 and fueltraits$searchField returns field_3089, with both getters generated from the
 * @Accessor annotations.
 */
package com.example.fueltraits.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10298;
import net.minecraft.class_342;
import net.minecraft.class_507;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the recipe book's selected recipe and search field. */
@Environment(EnvType.CLIENT)
@Mixin(class_507.class)
public interface FurnaceBookSelectionAccess {

    @Accessor("field_53832")
    class_10298 fueltraits$selectedRecipe();

    @Accessor("field_3089")
    class_342 fueltraits$searchField();
}
