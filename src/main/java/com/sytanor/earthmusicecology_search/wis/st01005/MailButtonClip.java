package com.sytanor.earthmusicecology_search.wis.st01005;

/**
 * The mail row's button: a BackButton over the 480 x 44 row.
 */
public class MailButtonClip extends BackButton
{
	public MailButtonClip()
	{
		CID = 98609;
	}

	public void placeButtonShape()
	{
		// The shape is centred at (240, 22) on the 480 x 44 row.
		placeButtonShape(new shape6(), 480, 44);
	}
}
