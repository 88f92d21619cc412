/*
 * Replaces the name that an ignored player's entity reports with a scrambled, UUID-derived string,
 * so the nametag and every other caller of getName never see the real username.
 */
package com.gardetra.client.mixin;

import com.mojang.authlib.GameProfile;
import com.gardetra.client.ignore.IgnoreList;
import com.gardetra.client.ignore.IllegibleNames;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerNameTagMixin {

    /**
     * Binds to Player's own getGameProfile so the injected handler can read the profile UUID.
     */
    @Shadow
    public abstract GameProfile getGameProfile();

    @Inject(method = "getName", at = @At("HEAD"), cancellable = true)
    private void ignorex$obfuscateNameTag(CallbackInfoReturnable<Component> cir) {
        GameProfile profile = this.getGameProfile();
        if (IgnoreList.get().isIgnored(profile.id())) {
            cir.setReturnValue(
                    Component.literal(IllegibleNames.forPlayer(profile.id()))
                            .withStyle(ChatFormatting.OBFUSCATED));
        }
    }
}
