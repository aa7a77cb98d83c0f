package com.sytanor.earthmusicecology_search.wis.st01005;

/**
 * Dark backdrop of the settings page, kept at the top of the visible page (the root moves it
 * there): the same backdrop as BackdropClip's.
 */
public class TopItem01Clip extends BackdropClip
{
}
