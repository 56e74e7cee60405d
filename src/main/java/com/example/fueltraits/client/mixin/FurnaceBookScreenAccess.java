/*
 * Mixin interface merged into class_10260. After a cast, callers can get method_64509's class_8029
 * result and the class_507 stored in field_54474. Mixin generates both bodies from the
 * annotations.
 */
package com.example.fueltraits.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10260;
import net.minecraft.class_507;
import net.minecraft.class_8029;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the recipe book button position and the recipe book widget.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_10260.class)
public interface FurnaceBookScreenAccess {

    @Invoker("method_64509")
    class_8029 fueltraits$bookButtonPos();

    @Accessor("field_54474")
    class_507<?> fueltraits$recipeBook();
}
