/*
 * Cast onto the server to ask whether its world is new.
 */
package com.telvivo.reimus_initial_dimension;

public interface IResetRespawnBlockPosApi {
    boolean yourInitialDimension$isNewWorld();
}
