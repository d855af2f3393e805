/*
 * Chooses the size suffix in TeamImageUrls.getTeamPhotoUrl; HIDEF has no case there and gets the
 * unsuffixed folder.
 */
package com.galvimex.andcafhub.intents;

public enum PhotoSize {

    SMALL, MEDIUM, NORMAL, HIDEF, RNDONE;
}
