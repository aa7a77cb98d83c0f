package com.sytanor.earthmusicecology_search.wis.st01005;

/**
 * The push switch's button: a BackButton over a 200 x 200 area.
 */
public class SettingButtonClip extends BackButton
{
	public SettingButtonClip()
	{
		CID = 98604;
	}

	public void placeButtonShape()
	{
		// The shape is centred at (100, 100) on the 200 x 200 area.
		placeButtonShape(new shape0(), 200, 200);
	}
}
