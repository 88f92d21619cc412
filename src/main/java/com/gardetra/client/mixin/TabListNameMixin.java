/*
 * Swaps an ignored player's tab-list entry for the same scrambled, UUID-derived name shown on
 * nametags, and leaves all other entries to the normal getNameForDisplay logic.
 */
package com.gardetra.client.mixin;

import com.gardetra.client.ignore.IgnoreList;
import com.gardetra.client.ignore.IllegibleNames;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerTabOverlay.class)
public class TabListNameMixin {

    @Inject(method = "getNameForDisplay", at = @At("HEAD"), cancellable = true)
    private void ignorex$obfuscateIgnoredName(PlayerInfo info, CallbackInfoReturnable<Component> cir) {
        // The check runs each time the overlay asks for a name, so toggling a player changes the
        // entry on the next lookup with no caching here.
        if (IgnoreList.get().isIgnored(info.getProfile().id())) {
            // Keyed on the profile UUID, not the listed name, so a renamed player still gets the
            // same scrambled string.
            cir.setReturnValue(
                    Component.literal(IllegibleNames.forPlayer(info.getProfile().id()))
                            .withStyle(ChatFormatting.OBFUSCATED));
        }
    }
}
