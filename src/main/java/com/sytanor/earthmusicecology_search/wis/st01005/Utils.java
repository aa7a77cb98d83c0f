package com.sytanor.earthmusicecology_search.wis.st01005;

/**
 * The scene's settings are wid/ct01007's Utils.
 */
public class Utils extends com.sytanor.earthmusicecology_search.wid.ct01007.Utils {
}
