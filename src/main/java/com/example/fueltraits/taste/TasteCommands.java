/*
 * Registers the smaki command, which prints the calling player's likes, dislikes and allergies as
 * coloured translated lines between a title and a help line. Its przelosuj subcommand needs
 * permission level 2 and takes a gracz player argument. The subcommand rerolls that player's
 * stored profile against the server catalogue, pushes the new data to that player, and reports
 * back to the command source.
 */
package com.example.fueltraits.taste;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

public final class TasteCommands {
  private TasteCommands() {
  }

  public static void register() {
    CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher
        .register(class_2170.method_9247("smaki").executes(context -> {
          class_3222 player = context.getSource().method_9207();
          TasteProfile p = TasteSystem.profile(player);
          player.method_7353(class_2561.method_43471("taste.fueltraits.title"), false);
          show(player, "likes", p.likes(), class_124.field_1060);
          show(player, "dislikes", p.dislikes(), class_124.field_1065);
          show(player, "allergies", p.allergies(), class_124.field_1061);
          player.method_7353(class_2561.method_43471("taste.fueltraits.command_help"), false);
          return 1;
        })
            .then(class_2170.method_9247("przelosuj").requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("gracz",
                    class_2186
                        .method_9305())
                    .executes(context -> {
                      class_3222 player = class_2186
                          .method_9315(context,
                              "gracz");
                      // The sync is sent after the reroll, so the player's client receives the new
                      // profile at once.
                      TasteWorldState
                          .get(context.getSource().method_9211())
                          .reroll(player.method_5667(), FoodCatalog.server());
                      TasteNetwork.send(player);
                      context.getSource().method_9226(() -> class_2561
                          .method_43469("taste.fueltraits.rerolled", player.method_5476()), true);
                      return 1;
                    })))));
  }

  /**
   * Builds one line made of the role label, a colon, then the category names separated by commas
   * with no trailing comma. An empty list gives just the label and colon. The colour applies to
   * the whole line.
   */
  private static void show(class_3222 player, String role, List<String> ids,
      class_124 color) {
    class_5250 line = class_2561.method_43471("taste.fueltraits." + role).method_27693(": ");
    for (int i = 0; i < ids.size(); i++) {
      if (i > 0)
        line.method_27693(", ");
      line.method_10852(TasteSystem.categoryName(ids.get(i)));
    }
    player.method_7353(line.method_27692(color), false);
  }
}
