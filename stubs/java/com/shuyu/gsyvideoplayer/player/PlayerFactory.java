/* Stand-in for GSYVideoPlayer's player factory (com.shuyu.gsyvideoplayer.player.PlayerFactory):
   setPlayManager(kind) chooses the player kind; the stand-in has one, the platform's player, so nothing changes. */
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    public static void setPlayManager(Class<? extends SystemPlayerManager> playManager) {
    }
}
