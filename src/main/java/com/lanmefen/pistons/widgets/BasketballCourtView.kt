/*
 * Draws shot markers over an ImageView whose picture is a team logo chosen from the home team.
 * Construction decodes the made and missed icons and builds one tinted Paint per team, from XML
 * attributes when present and from defaults otherwise, then reads the court image's bounds.
 * onMeasure fits the height to the court's aspect ratio and sets the coordinate scale that
 * drawShots uses. Shots whose team matches mHomeTeam are mirrored onto the other half and use the
 * home paint, and four flags filter made and missed shots per side. setData, measuring and
 * becoming visible refresh the logo, but setHomeTeam does not, so set the home team before calling
 * setData.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.getTeamLogo
import com.lanmefen.pistons.extensions.parseColorOrNull
import com.lanmefen.pistons.models.nba.shots.Shot

class BasketballCourtView : AppCompatImageView {
    private var mData: List<Shot>? = null
    private var mOriginalImageHeight: Float = 0f
    private var mOriginalImageWidth: Float = 0f
    /**
     * This is the last measured width, used as the mirroring axis in drawShots.
     */
    private var mWidth: Float = 0f
    /**
     * This starts as the measured height and is replaced by the aspect-fitted height once the
     * court bounds are known; drawShots centres on half of it.
     */
    private var mHeight: Float = 0f
    private var mShotHomePaint: Paint? = null
    private var mShotVisitorPaint: Paint? = null
    private var mShotMadeBitmap: Bitmap
    private var mShotMissBitmap: Bitmap
    /**
     * This is added in pixels to every x after scaling, and never to y.
     */
    private var mBasketPadding: Float = 0f
    /**
     * These are pixels per shot coordinate unit, applied to both x and y; half the display density
     * is only used until onMeasure sets width/990.
     */
    private var mScaleWidth : Float = 1f
    /**
     * This holds the court image's height-to-width ratio, not a coordinate scale.
     */
    private var mScaleHeight : Float = 1f
    private var mHomeTeam : String? = null
    private var mShowMissedVisitor = true
    private var mShowMadeVisitor = true
    private var mShowMissedHome = true
    private var mShowMadeHome = true

    /**
     * This runs before any constructor body, so the non-null bitmap fields hold the default icons
     * before init() may replace them.
     */
    init {
        mShotMadeBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.made_icon)
        mShotMissBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.missed_icon)
    }

    constructor(context: Context) : this(context, null)


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * postInvalidate allows calling this off the UI thread; changeLogo uses whatever home team is
     * set at this moment.
     */
    fun setData(nList: List<Shot>?) {
        this.mData = nList
        changeLogo()
        this.postInvalidate()
    }

    fun setHomeTeam(homeTeam : String?) {
        mHomeTeam = homeTeam
        this.postInvalidate()
    }

    /**
     * Nothing changes unless both colours are given; a colour that parseColorOrNull can't read
     * leaves that team's paint as it was.
     */
    fun setTeamsColors(homeColor : String?, visitorColor : String?) {
        if (homeColor != null && visitorColor != null) {
            homeColor.parseColorOrNull()?.let {
                mShotHomePaint?.color = it

            }
            homeColor.parseColorOrNull()?.let { mShotHomePaint?.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }




            visitorColor.parseColorOrNull()?.let {
                mShotVisitorPaint?.color = it
            }
            visitorColor.parseColorOrNull()?.let { mShotVisitorPaint?.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP) }
            invalidate()
        }
    }

    /**
     * This sets the filters checked in drawShots; unlike setData, it calls invalidate, which must
     * run on the UI thread.
     */
    fun showShot(missedHome: Boolean, madeHome: Boolean, missedVisitor: Boolean, madeVisitor: Boolean) {
        mShowMissedVisitor = missedVisitor
        mShowMadeVisitor = madeVisitor
        mShowMadeHome = madeHome
        mShowMissedHome = missedHome
        this.invalidate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {


        this.init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Without XML attributes, the default icons and team colours are used and the scale type
        // is left unchanged.
        if(!this.prepareFromAttributeSet(context, attrs)) {
            mShotMadeBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.made_icon)
            mShotMissBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.missed_icon)

            mShotHomePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mShotHomePaint?.color = ContextCompat.getColor(context, R.color.court_default_home)
            mShotHomePaint?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.court_default_home), PorterDuff.Mode.SRC_ATOP)

            mShotVisitorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mShotVisitorPaint?.color = ContextCompat.getColor(context, R.color.court_default_visitor)
            mShotVisitorPaint?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.court_default_visitor), PorterDuff.Mode.SRC_ATOP)
        }
        mBasketPadding = context.resources.getDimension(R.dimen.default_basket_padding)
        mScaleWidth = context.resources.displayMetrics.density/2

        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // Only the bounds are decoded, to read the court image's original size
        BitmapDrawable(resources, BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.fullcourt, options))
        mOriginalImageHeight = options.outHeight.toFloat()
        mOriginalImageWidth = options.outWidth.toFloat()
    }

    private fun prepareFromAttributeSet(context: Context, attrs: AttributeSet?): Boolean {
        if(attrs == null) { return false }
        // The getResourceId and getColor indices below follow this array: 0 is shotModeGraphic, 1
        // shotMissGraphic, 2 homeColor, 3 visitorColor.
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.shotModeGraphic, R.attr.shotMissGraphic, R.attr.homeColor, R.attr.visitorColor, R.attr.homeTeamAbbr, R.attr.courtLogo))
        mShotMadeBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, ta.getResourceId(0, R.drawable.made_icon))
        // If the referenced resource can't be decoded into a bitmap, the bundled icon is used
        // instead.
        if (mShotMadeBitmap == null) {
            mShotMadeBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.made_icon)
        }

        mShotMissBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, ta.getResourceId(1, R.drawable.missed_icon))
        if (mShotMissBitmap == null) {
            mShotMissBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, R.drawable.missed_icon)
        }

        mShotHomePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mShotHomePaint?.color = ta.getColor(2, ContextCompat.getColor(context, R.color.court_default_home))
        mShotHomePaint?.colorFilter = PorterDuffColorFilter(ta.getColor(2, ContextCompat.getColor(context, R.color.court_default_home)), PorterDuff.Mode.SRC_ATOP)

        mShotVisitorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mShotVisitorPaint?.color = ta.getColor(3, ContextCompat.getColor(context, R.color.court_default_visitor))
        mShotVisitorPaint?.colorFilter = PorterDuffColorFilter(ta.getColor(3, ContextCompat.getColor(context, R.color.court_default_visitor)), PorterDuff.Mode.SRC_ATOP)
        this.scaleType = ImageView.ScaleType.FIT_CENTER
        // The TypedArray is returned here, so every read from it must come before this line.
        ta.recycle()
        return true
    }

    private fun changeLogo() {

        // The match ignores case; for other teams, a getTeamLogo result of 0 falls back to the
        // same pistons drawable.
        if("DET".equals(mHomeTeam, true)) {
            setImageResource(R.drawable.pistons)
        } else {
            setImageResource(mHomeTeam.getTeamLogo().takeIf { it != 0 } ?: R.drawable.pistons)
        }
    }

    /**
     * Posting defers the change to the message queue, so calls from onMeasure or
     * onVisibilityChanged don't swap the drawable inside that callback.
     */
    override fun setImageResource(resId: Int) {
        post {
            super.setImageResource(resId)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val height = MeasureSpec.getSize(heightMeasureSpec).toFloat()

        mWidth = width
        mHeight = height

        // For example, a 1000×500 court image and a 1080 px width give mScaleHeight 0.5,
        // mScaleWidth about 1.09, and a measured height of 540 px, whatever the height spec.
        if(mOriginalImageWidth > 0f && mOriginalImageHeight > 0f) {
            mScaleHeight = mOriginalImageHeight/mOriginalImageWidth
            mScaleWidth = width/990f
            mHeight = mScaleHeight*width
            setMeasuredDimension(width.toInt(), mHeight.toInt())
        }
        // Measuring can run many times, and each run posts another logo update.
        changeLogo()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawShots(canvas)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility != View.VISIBLE) {
            // Resource 0 leaves no drawable while the view is hidden, and the logo is set again
            // when it becomes visible.
            setImageResource(0)
        } else {
            changeLogo()
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    private fun drawShots(canvas: Canvas) {
        canvas.save()
        // The origin moves to the vertical centre, so y values are signed offsets from the court's
        // middle.
        canvas.translate(0f, this.mHeight/2)
        mData?.takeIf { it.isNotEmpty() }?.forEach {
            // Destructuring is positional and takes Shot components 1, 3, 4 and 5; y comes before
            // x.
            val (made, _, md, yc, xc) = it
            val isHomeTeam = md.equals(mHomeTeam, true)
            // Only made == 1 counts as made, so null or any other value is drawn as a miss.
            val m = made != null && made == 1
            // A missing coordinate becomes 0.
            val x = (xc ?: 0) * mScaleWidth + mBasketPadding
            val y = (yc ?: 0) * mScaleWidth
            // Home team shots are mirrored to the other half of the court
            if(isHomeTeam) {
                // With mWidth 1080, x 100 lands at 980 and the flipped icon extends leftward from
                // there; the nested save/restore keeps the flip off the next shot.
                canvas.save()
                canvas.scale(-1f, 1f, mWidth/2, this.mHeight/2)
            }

            // Each shot satisfies at most one term, picked by its team and result.
            if ((mShowMadeHome &&  m &&  isHomeTeam) ||
                (mShowMissedHome && !m && isHomeTeam) ||
                (mShowMadeVisitor &&  m && !isHomeTeam) ||
                (mShowMissedVisitor && !m && !isHomeTeam)) {
                drawShot(canvas, x, y, m, isHomeTeam)
            }

            if(isHomeTeam) {
                canvas.restore()
            }
        }
        // This matches the first save, so the centring translation doesn't leak into later
        // drawing.
        canvas.restore()
    }

    private fun drawShot(canvas: Canvas, x: Float, y: Float, isMade : Boolean, isHomeTeam : Boolean) {
        val bm : Bitmap = if (isMade) mShotMadeBitmap else mShotMissBitmap
        // The paint's SRC_ATOP filter tints the icon's opaque pixels with the team colour.
        canvas.drawBitmap(bm, x, y, if(isHomeTeam) mShotHomePaint else mShotVisitorPaint)
    }
}
