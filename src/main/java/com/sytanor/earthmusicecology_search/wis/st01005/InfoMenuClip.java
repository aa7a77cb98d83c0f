/*
 * Builds and runs a one-frame panel with two bitmaps, a decorative shape and two tappable buttons,
 * and acts as the parent clip of each. The constructor gives every child a single keyframe, then
 * init() readies them. logic and logicG pass this clip's current frame to all children on each
 * tick. paint draws the children back to front and maps each button's touch rectangle into device
 * coordinates, which onTouchEvent then tests. Releasing the first button moves the root clip to
 * frame 5 and releasing the second composes a mail; both log a GA action.
 */
package com.sytanor.earthmusicecology_search.wis.st01005;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import cn.zg.graph.libs.GA;
import cn.zg.graph.libs.TouchRect;
import cn.zg.graph.libs.zBitmap;
import cn.zg.graph.libs.zMovieClip;

public class InfoMenuClip extends zMovieClip {
	
    /**
     * Root clip read from the static root._root at construction; a release on the info button
     * drives its frame.
     */
    public root _root;
    
    BackButton infoButton;
    MailButtonClip mailButton;
    DecorShape decorShape;
    zBitmap topBitmap;
    zBitmap bottomBitmap;


    public InfoMenuClip()
    {
        // The two bitmaps must exist before initTopBitmap and initBottomBitmap call FormatFrame on
        // them. init() must come last because it dereferences every child built by the init*
        // calls.
        _root = root._root;
        topBitmap = new zBitmap("bi9");
        bottomBitmap = new zBitmap("bi10");
        _totalframes = 1;
        CID = 98608;
        initInfoButton();
        initMailButton();
        initDecorShape();
        initTopBitmap();
        initBottomBitmap();
        init();
    }

    public void initInfoButton()
    {
        int frames[] = {
            1
        };
        // frames, matrix and alphas are parallel arrays with one entry for frame 1, which matches
        // _totalframes = 1. Each matrix entry holds nine values of a 3x3 transform.
        float matrix[][] = {
            new float[] {
                1.99994F, 0.0F, 0.0F, 0.0F, 0.86665F, 57F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0
        };
        infoButton = new BackButton();
        infoButton.FormatFrame(frames, matrix, alphas);
        infoButton._parent = this;
        // The rect is in the button's local units until paint maps it through the canvas, so taps
        // are tested against the rect from the latest paint pass.
        infoButton.touchRect = new TouchRect(0, 240, 0, 60);
    }

    public void initMailButton()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 0.0F, 0.0F, 1.18184F, 111F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        mailButton = new MailButtonClip();
        mailButton.FormatFrame(frames, matrix, alphas);
        mailButton._parent = this;
        mailButton.touchRect = new TouchRect(0, 480, 0, 44);
    }

    public void initDecorShape()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 240F, 0.0F, 1.0F, 170.5F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        decorShape = new DecorShape();
        decorShape.FormatFrame(frames, matrix, alphas);
        decorShape._parent = this;
    }

    public void initTopBitmap()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 74F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        topBitmap.FormatFrame(frames, matrix, alphas);
    }

    public void initBottomBitmap()
    {
        int frames[] = {
            1
        };
        float matrix[][] = {
            new float[] {
                1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F
            }
        };
        int alphas[] = {
            0xff
        };
        bottomBitmap.FormatFrame(frames, matrix, alphas);
    }

    @Override
    public void init()
    {
        // Each child gets defFlag 3 before its own init, and super.init() runs only after all five
        // are set up.
        infoButton.defFlag = 3;
        infoButton.init();
        mailButton.defFlag = 3;
        mailButton.init();
        decorShape.defFlag = 3;
        decorShape.init();
        topBitmap.defFlag = 3;
        topBitmap.init();
        bottomBitmap.defFlag = 3;
        bottomBitmap.init();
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
        // The switch has no cases, so script() does nothing on the single frame.
        switch(_currentframe)
        {
        }
    }

    @Override
    public int logic(int i, float f)
    {
        // script() runs before the base logic. The children are then driven with this clip's
        // _currentframe, not the incoming i.
        script();
        int re = super.logic(i, f);
        infoButton.logic(_currentframe, f);
        mailButton.logic(_currentframe, f);
        decorShape.logic(_currentframe, f);
        topBitmap.logic(_currentframe, f);
        bottomBitmap.logic(_currentframe, f);
        return re;
    }

    @Override
    public int logicG(int i, float f)
    {
        // Forwards to the children the same way as logic, but never calls script().
        int re = super.logicG(i, f);
        infoButton.logic(_currentframe, f);
        mailButton.logic(_currentframe, f);
        decorShape.logic(_currentframe, f);
        topBitmap.logic(_currentframe, f);
        bottomBitmap.logic(_currentframe, f);
        return re;
    }

    @Override
    public void paint(Canvas canvas, int i)
    {
        if(visible)
        {
            // Draw order sets the stacking, with later children on top: bottom bitmap, top bitmap,
            // decor shape, mail button, then info button.
            initPaint(canvas);
            // The bitmap is looked up by mName in StaticBitmap on every paint, and only while it
            // is visible.
            if(bottomBitmap.visible)
                bottomBitmap.bitmap = StaticBitmap.getBitmap(bottomBitmap.mName);
            canvas.save();
            // Child opacity combines this clip's alpha with the incoming i in integer math. For
            // example, alpha 255 with i 128 gives 128, and alpha 128 with i 128 gives 16384/255 =
            // 64.
            bottomBitmap.paint(canvas, alpha * i / 255);
            if(topBitmap.visible)
                topBitmap.bitmap = StaticBitmap.getBitmap(topBitmap.mName);
            canvas.save();
            topBitmap.paint(canvas, alpha * i / 255);
            canvas.save();
            decorShape.paint(canvas, alpha * i / 255);
            canvas.save();
            mailButton.paint(canvas, alpha * i / 255);
            // map each button's touch area into screen coordinates
            canvas.save();
            // Between save and restore, the button's own transform is applied and its rect is
            // reset. The canvas's total matrix then maps that rect in place, and restore drops the
            // button transform before the next child draws.
            mailButton.initPaint(canvas);
            mailButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(mailButton.touchRect.RectF);
            canvas.restore();
            canvas.save();
            infoButton.paint(canvas, alpha * i / 255);
            canvas.save();
            infoButton.initPaint(canvas);
            infoButton.touchRect.resetRect();
            canvas.getMatrix().mapRect(infoButton.touchRect.RectF);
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
        // Only the two buttons and the decor shape join the mask pass; the bitmaps do not. The
        // children receive maskMx after super.maskPaint has run, not the matrix argument.
        super.maskPaint(canvas, matrix);
        if(visible)
        {
            infoButton.maskPaint(canvas, maskMx);
            mailButton.maskPaint(canvas, maskMx);
            decorShape.maskPaint(canvas, maskMx);
        }
    }

    @Override
    public void onTouchEvent(MotionEvent motionevent)
    {
        if(visible)
        {
            // Each button runs press, then release, then onAction against its mapped rect. The
            // press switch has no cases, so only a release while display is 0 acts.
            if(infoButton.touchRect.onPress(motionevent))
                switch(infoButton.display)
                {
                }
            if(infoButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(infoButton.display)
                {
                case 0: // '\0'
                    // Sets height 750 and sends the root clip to frame 5, then hands the event to
                    // FailEvent before logging the GA action.
                    setHeight(750F);
                    _root.gotoAndStop(5);
                    FailEvent(motionevent);
                    GA.sendAction("Setting", "button", "info_help");
                    break;
                }
            infoButton.touchRect.onAction(motionevent, infoButton);
            if(mailButton.touchRect.onPress(motionevent))
                switch(mailButton.display)
                {
                }
            if(mailButton.touchRect.onRelease(motionevent, Utils.touch_interval))
                switch(mailButton.display)
                {
                case 0: // '\0'
                    // Composes a mail with a fixed recipient, subject and body template.
                    sendMail("info@brand.example", "\u3010Sample Brand \u691C\u7D22\u30A6\u30A3\u30B8\u30A7\u30C3\u30C8\u3011\u304A\u554F\u3044\u5408\u308F\u305B", "\u4E0B\u8A18\u306E\u9805\u76EE\u306B\u6CBF\u3063\u3066\u304A\u66F8\u304D\u4E0B\u3055\u3044\u3002\n\u6A5F\u7A2E\u540D\uFF1A\n\nOS\u30D0\u30FC\u30B8\u30E7\u30F3\uFF1A\n\n\u3054\u8CFC\u5165\u65E5\u6642\uFF1A\n\n\u304A\u554F\u3044\u5408\u308F\u305B\u5185\u5BB9\uFF1A");
                    GA.sendAction("Setting", "button", "info_mail");
                    break;
                }
            mailButton.touchRect.onAction(motionevent, mailButton);
            // The buttons' own handlers run after both rect checks. super.onTouchEvent runs even
            // when this clip is hidden.
            infoButton.onTouchEvent(motionevent);
            mailButton.onTouchEvent(motionevent);
        }
        super.onTouchEvent(motionevent);
    }
}
