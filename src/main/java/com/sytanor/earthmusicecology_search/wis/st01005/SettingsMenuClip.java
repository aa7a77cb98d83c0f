/*
 * Builds and runs a one-frame settings panel: a background clip, four bitmaps and four tappable
 * buttons placed in two columns and two rows. The constructor gives each child a single keyframe,
 * then init() readies them. logic and logicG forward this clip's current frame to every child.
 * paint layers the background, then the bitmaps, then the buttons, and maps each button's touch
 * rectangle into device coordinates for onTouchEvent to test. On release, two buttons open a fixed
 * URL, one moves the root clip to frame 3, and one calls BelvevoSrarch.Clear() and shows a toast;
 * each of the four also logs a GA action.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.GA;
import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.BelvevoSrarch;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class SettingsMenuClip extends zMovieClip {
	
    /**
     * Root clip read from the static root._root at construction; the help-search button drives its
     * frame.
     */
    public root _root;
    
    /**
     * Background under every other child. It is the only child given defFlag 0 in init, and it
     * takes part in both the mask pass and touch forwarding.
     */
    BackgroundClip backgroundClip;
    BackButton wallAppButton;
    BackButton helpSearchButton;
    BackButton clearSearchButton;
    BackButton prLinkButton;
    zBitmap upperRightBitmap;
    zBitmap upperLeftBitmap;
    zBitmap lowerRightBitmap;
    zBitmap lowerLeftBitmap;


    public SettingsMenuClip()
    {
        // The four bitmaps are created first because their init* methods call FormatFrame on them.
        // init() must run last, since it dereferences all nine children the init* calls build.
        _root = root._root;
        upperRightBitmap = new zBitmap("bi5");
        upperLeftBitmap = new zBitmap("bi6");
        lowerRightBitmap = new zBitmap("bi7");
        lowerLeftBitmap = new zBitmap("bi8");
        _totalframes = 1;
        CID = 98607;
        initPrLinkButton();
        initWallAppButton();
        initHelpSearchButton();
        initClearSearchButton();
        initUpperRightBitmap();
        initUpperLeftBitmap();
        initLowerRightBitmap();
        initLowerLeftBitmap();
        initBackgroundClip();
        init();
    }

    public void initPrLinkButton()
    {
        int frames[] = {
            1
        };
        // The third and sixth values are the translations. They place the buttons on a grid of x
        // -169.999 or 4 and y -190.999 or -132.999, and this button takes x -169.999, y -132.999.
        // The 0.6917 and 0.8334 factors apply to the button's touch area as well once paint maps
        // it.
        float matrix[][] = {
            new float[] {
                0.6917F, 0.0F, -169.999F, 0.0F, 0.8334F, -132.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        prLinkButton = new BackButton();
        prLinkButton.FormatFrame(frames, matrix, alphas);
        prLinkButton._parent = this;
        // The rect stays in local units until paint maps it, so taps are checked against the rect
        // from the most recent paint pass.
        prLinkButton.touchRect = new TouchRect(0, 240, 0, 60);
    }

    public void initWallAppButton()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                0.69164F, 0.0F, 4F, 0.0F, 0.8334F, -132.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        wallAppButton = new BackButton();
        wallAppButton.FormatFrame(frames, matrix, alphas);
        wallAppButton._parent = this;
        wallAppButton.touchRect = new TouchRect(0, 240, 0, 60);
    }

    public void initHelpSearchButton()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                0.6917F, 0.0F, 4F, 0.0F, 0.8334F, -190.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        helpSearchButton = new BackButton();
        helpSearchButton.FormatFrame(frames, matrix, alphas);
        helpSearchButton._parent = this;
        helpSearchButton.touchRect = new TouchRect(0, 240, 0, 60);
    }

    public void initClearSearchButton()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                0.6917F, 0.0F, -169.999F, 0.0F, 0.8334F, -190.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        clearSearchButton = new BackButton();
        clearSearchButton.FormatFrame(frames, matrix, alphas);
        clearSearchButton._parent = this;
        clearSearchButton.touchRect = new TouchRect(0, 240, 0, 60);
    }

    public void initUpperRightBitmap()
    {
        int frames[] = {
            1
        };
        // Each bitmap has the same translations as one button: this one (4, -190.999) matches the
        // help-search button. Upper left matches clear-search, lower right matches wall-app, and
        // lower left matches the PR button, all at scale 1.
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 4F, 0.0F, 1.0F, -190.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        upperRightBitmap.FormatFrame(frames, matrix, alphas);
    }

    public void initUpperLeftBitmap()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, -169.999F, 0.0F, 1.0F, -190.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        upperLeftBitmap.FormatFrame(frames, matrix, alphas);
    }

    public void initLowerRightBitmap()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 4F, 0.0F, 1.0F, -132.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        lowerRightBitmap.FormatFrame(frames, matrix, alphas);
    }

    public void initLowerLeftBitmap()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, -169.999F, 0.0F, 1.0F, -132.999F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        lowerLeftBitmap.FormatFrame(frames, matrix, alphas);
    }

    public void initBackgroundClip()
    {
        int frames[] = {
            1
        };
        // Identity matrix, so the background sits at the clip origin, unscaled.
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        backgroundClip = new BackgroundClip();
        backgroundClip.FormatFrame(frames, matrix, alphas);
        backgroundClip._parent = this;
    }

    @Override
    public void init()
    {
        // All buttons and bitmaps get defFlag 3 before their init, and the background alone gets
        // 0. super.init() runs only after every child is initialised.
        prLinkButton.defFlag = 3;
        prLinkButton.init();
        wallAppButton.defFlag = 3;
        wallAppButton.init();
        helpSearchButton.defFlag = 3;
        helpSearchButton.init();
        clearSearchButton.defFlag = 3;
        clearSearchButton.init();
        upperRightBitmap.defFlag = 3;
        upperRightBitmap.init();
        upperLeftBitmap.defFlag = 3;
        upperLeftBitmap.init();
        lowerRightBitmap.defFlag = 3;
        lowerRightBitmap.init();
        lowerLeftBitmap.defFlag = 3;
        lowerLeftBitmap.init();
        backgroundClip.defFlag = 0;
        backgroundClip.init();
        super.init();
    }

    @Override
    public void setFlag(int i)
    {
        super.setFlag(i);
    }

    @Override
    public void script()
    {
        // No cases, so script() does nothing on the single frame.
        switch(_currentframe)
        {
        }
    }

    @Override
    public int logic(int i, float f)
    {
        // script() runs before the base logic. All nine children are then driven with this clip's
        // _currentframe rather than the incoming i.
        script();
        int re = super.logic(i, f);
        prLinkButton.logic(_currentframe, f);
        wallAppButton.logic(_currentframe, f);
        helpSearchButton.logic(_currentframe, f);
        clearSearchButton.logic(_currentframe, f);
        upperRightBitmap.logic(_currentframe, f);
        upperLeftBitmap.logic(_currentframe, f);
        lowerRightBitmap.logic(_currentframe, f);
        lowerLeftBitmap.logic(_currentframe, f);
        backgroundClip.logic(_currentframe, f);
        return re;
    }

    @Override
    public int logicG(int i, float f)
    {
        // Same forwarding to the children as logic, without calling script().
        int re = super.logicG(i, f);
        prLinkButton.logic(_currentframe, f);
        wallAppButton.logic(_currentframe, f);
        helpSearchButton.logic(_currentframe, f);
        clearSearchButton.logic(_currentframe, f);
        upperRightBitmap.logic(_currentframe, f);
        upperLeftBitmap.logic(_currentframe, f);
        lowerRightBitmap.logic(_currentframe, f);
        lowerLeftBitmap.logic(_currentframe, f);
        backgroundClip.logic(_currentframe, f);
        return re;
    }

    @Override
    public void paint(Canvas canvas, int i)
    {
        if(visible)
        {
            // Draw order sets the stacking. The background goes first, then the four bitmaps, then
            // the clear, help, wall-app and PR buttons, each drawn over the one before.
            initPaint(canvas);
            canvas.save();
            // Each child's opacity is alpha * i / 255 in integer math. For example, alpha 200 with
            // i 255 gives 200, and alpha 255 with i 51 gives 51.
            backgroundClip.paint(canvas, alpha * i / 255);
            // The bitmap is fetched from StaticBitmap by mName on each paint, and only while it is
            // visible.
            if(lowerLeftBitmap.visible)
                lowerLeftBitmap.bitmap = StaticBitmap.getBitmap(lowerLeftBitmap.mName);
            canvas.save();
            lowerLeftBitmap.paint(canvas, alpha * i / 255);
            if(lowerRightBitmap.visible)
                lowerRightBitmap.bitmap = StaticBitmap.getBitmap(lowerRightBitmap.mName);
            canvas.save();
            lowerRightBitmap.paint(canvas, alpha * i / 255);
            if(upperLeftBitmap.visible)
                upperLeftBitmap.bitmap = StaticBitmap.getBitmap(upperLeftBitmap.mName);
            canvas.save();
            upperLeftBitmap.paint(canvas, alpha * i / 255);
            if(upperRightBitmap.visible)
                upperRightBitmap.bitmap = StaticBitmap.getBitmap(upperRightBitmap.mName);
            canvas.save();
            upperRightBitmap.paint(canvas, alpha * i / 255);
            canvas.save();
            clearSearchButton.paint(canvas, alpha * i / 255);
            // map each button's touch area into screen coordinates
            canvas.save();
            // The button's transform is applied inside its own save/restore and its rect is reset.
            // The canvas's total matrix then maps the rect in place to device coordinates, and
            // restore drops the button transform.
            clearSearchButton.initPaint(canvas);
            clearSearchButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(clearSearchButton.touchRect.RectF);
            canvas.restore();
            canvas.save();
            helpSearchButton.paint(canvas, alpha * i / 255);
            canvas.save();
            helpSearchButton.initPaint(canvas);
            helpSearchButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(helpSearchButton.touchRect.RectF);
            canvas.restore();
            canvas.save();
            wallAppButton.paint(canvas, alpha * i / 255);
            canvas.save();
            wallAppButton.initPaint(canvas);
            wallAppButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(wallAppButton.touchRect.RectF);
            canvas.restore();
            canvas.save();
            prLinkButton.paint(canvas, alpha * i / 255);
            canvas.save();
            prLinkButton.initPaint(canvas);
            prLinkButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(prLinkButton.touchRect.RectF);
            canvas.restore();
        }
        super.paint(canvas, i);
    }

    @Override
    public void initPaint(Canvas canvas)
    {
        super.initPaint(canvas);
    }

    @Override
    public void maskPaint(Canvas canvas, Matrix matrix)
    {
        // The four buttons and the background join the mask pass; the four bitmaps do not. The
        // children get maskMx after super.maskPaint has run, not the matrix argument.
        super.maskPaint(canvas, matrix);
        if(visible)
        {
            prLinkButton.maskPaint(canvas, maskMx);
            wallAppButton.maskPaint(canvas, maskMx);
            helpSearchButton.maskPaint(canvas, maskMx);
            clearSearchButton.maskPaint(canvas, maskMx);
            backgroundClip.maskPaint(canvas, maskMx);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent motionevent)
    {
        if(visible)
        {
            // Each button runs press, release, then onAction against its mapped rect. Press
            // switches have no cases, so a button acts only on a release while its display is 0.
            if(prLinkButton.touchRect.onPress(motionevent))
                switch(prLinkButton.display)
                {
                }
            // Release is checked with Utils.touch_interval as its second argument; the same holds
            // for all four buttons.
            if(prLinkButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(prLinkButton.display)
                {
                case 0: // '\0'
                    // Opens a fixed URL via getURL. The wall-app button below does the same with a
                    // different query value and GA label.
                    getURL("http://promo.example/pr.php?utm_source=vendor&utm_medium=1000000281");
                    GA.sendAction("Setting", "button", "link_03");
                    break;
                }
            prLinkButton.touchRect.onAction(motionevent, prLinkButton);
            if(wallAppButton.touchRect.onPress(motionevent))
                switch(wallAppButton.display)
                {
                }
            if(wallAppButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(wallAppButton.display)
                {
                case 0: // '\0'
                    getURL("http://promo.example/pr.php?utm_source=vendor&utm_medium=1000000273");
                    GA.sendAction("Setting", "button", "wall_Appli");
                    break;
                }
            wallAppButton.touchRect.onAction(motionevent, wallAppButton);
            if(helpSearchButton.touchRect.onPress(motionevent))
                switch(helpSearchButton.display)
                {
                }
            if(helpSearchButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(helpSearchButton.display)
                {
                case 0: // '\0'
                    // Sets height 1200 and moves the root clip to frame 3, then passes the event
                    // to FailEvent before logging the GA action.
                    setHeight(1200F);
                    _root.gotoAndStop(3);
                    FailEvent(motionevent);
                    GA.sendAction("Setting", "button", "info_help_search");
                    break;
                }
            helpSearchButton.touchRect.onAction(motionevent, helpSearchButton);
            if(clearSearchButton.touchRect.onPress(motionevent))
                switch(clearSearchButton.display)
                {
                }
            if(clearSearchButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(clearSearchButton.display)
                {
                case 0: // '\0'
                    // Calls the static Clear() on BelvevoSrarch, then shows a short toast with a
                    // fixed message.
                    BelvevoSrarch.Clear();
                    showToastShortMessage("\u691C\u7D22\u5C65\u6B74\u3092\u524A\u9664\u3057\u307E\u3057\u305F");
                    GA.sendAction("Setting", "button", "func_search_clear");
                    break;
                }
            clearSearchButton.touchRect.onAction(motionevent, clearSearchButton);
            // After all four rect checks, the background and then each button get the raw event.
            // super.onTouchEvent runs whether or not this clip is visible.
            backgroundClip.onTouchEvent(motionevent);
            prLinkButton.onTouchEvent(motionevent);
            wallAppButton.onTouchEvent(motionevent);
            helpSearchButton.onTouchEvent(motionevent);
            clearSearchButton.onTouchEvent(motionevent);
        }
        super.onTouchEvent(motionevent);
    }
}
