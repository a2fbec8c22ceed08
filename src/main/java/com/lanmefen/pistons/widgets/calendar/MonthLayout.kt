/*
 * Draws one month as a grid on a canvas: a header of weekday abbreviations, then four to six rows
 * of square cells that start on Sunday. Days from the neighbouring months fill the first and last
 * rows as hidden cells. The constructor builds the Day cells once, groups games by date, marks the
 * cell matching a given timestamp as selected, and stores each team logo in a drawable cache
 * shared by every instance. onMeasure sizes the cells from the width and fixes the height from the
 * week count, and draw picks hidden, event or regular drawing for each cell. Taps are mapped to a
 * cell, which is selected, reported to onDaySelected and broadcast, and the receiver field applies
 * such broadcasts to this month's selection.
 */
package com.lanmefen.pistons.widgets.calendar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.updateBounds
import com.google.gson.Gson
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.utils.logs.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * This class contains main logic of the calendar layout
 */
class MonthLayout : View {
	/**
	 * Sunday comes first, matching the grid, whose rows start on Sunday.
	 */
	private val daysName = arrayOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")
	private val boldTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
	private val normalTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
	private val mediumTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
	private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	/**
	 * Created on the first touch; the lambda reads headerHeight, cellHeight and the measured width
	 * at tap time.
	 */
	private val gestureListener: GestureDetector by lazy {
		GestureDetector(
			context, CalendarGestureListener { x, y ->
				// translate the tap position into the index of the tapped day
				val row = Math.max(
					ceil((y - headerHeight).toDouble() / (cellHeight + verticalSpace)).toInt(),
					0
				)
				// Taps in the header band give a row of 0 after the clamp; columns are sevenths of
				// the full width, so a tap in the first seventh gives col 0.
				val col = ceil(x / (measuredWidth / 7.0)).toInt() - 1
				// Example: width 700, a 40 header and rows of 50 + 4, tap at x 150 and y 100: col
				// = ceil(1.5) - 1 = 1, row = ceil(60 / 54) = 2, index = 7 + 1 = 8. Header taps
				// give a negative index and are ignored.
				val day = (row - 1) * 7 + col

				if (day in 0 until daysArray.size) {
					val selectedDay = daysArray[day]
					// Cells from neighbouring months cannot be selected.
					if (selectedDay.hidden) return@CalendarGestureListener
					setSelectedDay(selectedDay)

					// The broadcast carries a parceled Day, so other MonthLayout receivers can
					// move their own selection.
					val intent = Intent("com.b3connect.dmf.pistons.calendar_day_select")
					intent.putExtra("com.b3connect.dmf.pistons.selected_day", selectedDay)
					context.sendBroadcast(intent)
				}
			}
		)
	}
	/**
	 * Starts at 50dp, but onMeasure overwrites it with cellWidth, which makes the cells square.
	 */
	private var cellHeight: Float
	private var cellWidth: Float = 0.toFloat()
	/**
	 * The selected day in this month, or a day received by broadcast that may belong to another
	 * month.
	 */
	private var selectedDayInner: Day? = null

	private val headerHeight: Float
	private var horizontalSpace: Float
	private var verticalSpace: Float
	private val eventStrokeWith: Float
	private var bottomSpace: Float
	private val borderColor: Int
	private val textColorGray: Int
	private val textColorSelected: Int
	private val textColorDayWitEvent: Int
	private val textColorRegularDay: Int
	private val navyTextColor: Int
	private val dayBgColorRegular: Int
	private val headerBgColor: Int
	private val dayBgColorWithEvents: Int

	private val tmpTextRect = Rect()
	private val monthName: String
	/**
	 * Four, five or six week rows, fixed in the constructor.
	 */
	private val weekNumber: Int
	private var monthHeight: Int = 0
	private val onDaySelected: ((Day) -> Unit)?
	private var viewWidth: Int = 0
	private val textSizeSmall: Float
	private val textSizeNormal: Float
	private val textSizeHeader: Float

	/**
	 * Handles selection broadcasts. A day from another month equals none of this month's visible
	 * cells, so drawDay then draws none of them as selected; a day in this month is matched to its
	 * cell in drawDay.
	 */
	val dayBroadCastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context?, intent: Intent?) {

			intent?.let {
				val tmpDay: Day? = it.getParcelableExtra("com.b3connect.dmf.pistons.selected_day")
				// Nothing changes when the received day has the same date as the current one.
				if (tmpDay != selectedDayInner) {
					selectedDayInner?.selected = false
					tmpDay?.selected = true
					selectedDayInner = tmpDay
					postInvalidate()
				}
			}

		}
	}

	/**
	 * Days array of the given month
	 */
	private val daysArray = ArrayList<Day>()

	/**
	 * MonthLayout constructor
	 */
	constructor(context: Context, attrs: AttributeSet) : this(context)

	/**
	 * MonthLayout constructor
	 */
	constructor(
		context: Context,
		events: List<Game> = emptyList(),
		month: Calendar = Calendar.getInstance(),
		selectedDayTimeStamp: Long? = null,
		daySelected: ((Day) -> Unit)? = null
	) : super(context) {

		onDaySelected = daySelected
		textSizeSmall = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			8f,
			context.resources.displayMetrics
		)
		textSizeNormal = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			10f,
			context.resources.displayMetrics
		)
		textSizeHeader = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			13f,
			context.resources.displayMetrics
		)
		horizontalSpace =
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
		verticalSpace = horizontalSpace
		eventStrokeWith = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics)
		cellHeight =
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics)
		headerHeight =
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics)
		bottomSpace = horizontalSpace

		borderColor = ContextCompat.getColor(context, R.color.primary_royal)
		textColorGray = ContextCompat.getColor(context, R.color.gray_888888)
		textColorSelected = ContextCompat.getColor(context, R.color.primary_royal)
		textColorDayWitEvent = ContextCompat.getColor(context, R.color.primary_royal)
		textColorRegularDay = ContextCompat.getColor(context, R.color.primary_navy)
		navyTextColor = ContextCompat.getColor(context, R.color.primary_navy)
		dayBgColorRegular = ContextCompat.getColor(context, R.color.white)
		headerBgColor = ContextCompat.getColor(context, R.color.white)
		dayBgColorWithEvents = ContextCompat.getColor(context, R.color.white)

		boldTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din_pro_bold)
		backgroundPaint.style = Paint.Style.FILL
		boldTextPaint.textSize = textSizeNormal
		normalTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din_pro_regular)
		normalTextPaint.style = Paint.Style.FILL
		normalTextPaint.textSize = textSizeNormal
		mediumTextPaint.typeface = ResourcesCompat.getFont(context, R.font.din_pro_regular)
		mediumTextPaint.style = Paint.Style.FILL
		mediumTextPaint.textSize = textSizeNormal
		mediumTextPaint.color = textColorGray

		setBackgroundColor(ContextCompat.getColor(context, R.color.gray_FAFAFA))

		// The US month name marks cells from other months as hidden. From here on, the Calendar
		// that was passed in is moved in place.
		monthName = month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)
			?: ""
		month.set(Calendar.DAY_OF_MONTH, 1)
		// offset of the first day of the month within its week
		val firstDayOfTheMonth = month.get(Calendar.DAY_OF_WEEK) - 1
		// Example: a month starting on Saturday has an offset of 6; with 31 days, totalDays is 37,
		// which is over 35, so there are six weeks and daysEnd is 42. A 28-day month starting on
		// Sunday gives 28 and four weeks.
		val totalDays = firstDayOfTheMonth + month.getActualMaximum(Calendar.DAY_OF_MONTH)

		val needSixWeeks = totalDays > 35
		val needFiveWeeks = totalDays > 28
		weekNumber = if (needSixWeeks) 6 else if (needFiveWeeks) 5 else 4
		val daysEnd = if (needSixWeeks) 42 else if (needFiveWeeks) 35 else 28

		// If you have days to populate in previous month than get to that start date
		if (firstDayOfTheMonth > 0)
			// Steps back to the Sunday that opens the first week.
			month.add(Calendar.DATE, -1 * firstDayOfTheMonth)

		// A null timestamp means no cell starts selected.
		val selectedDate: Date? = if (selectedDayTimeStamp != null) Date(selectedDayTimeStamp) else null
		// Games are grouped by getCalendarKey and looked up by the cell's date formatted as
		// yyyy-MM-dd, so only keys in that form find a match.
		val eventMap = events.groupBy { it.getCalendarKey() }
		val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)

		// Each pass builds the cell for the calendar's current date, then moves the calendar
		// forward one day.
		for (i in 0..daysEnd) {
			val day = month.time

			// Matches on year and day of year in the default time zone, so any time within the
			// selected day counts.
			val selected = if (selectedDate != null) {
				val calendarDay = Calendar.getInstance()
				val currentDate = Calendar.getInstance()
				calendarDay.timeInMillis = selectedDate.time
				currentDate.timeInMillis = day.time
				calendarDay.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)
						&& calendarDay.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)
			} else false

			// Cells whose month name differs from this month's are hidden.
			val hidden = monthName != month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US)

			// Each cell with a non-zero logo id has its drawable stored in the shared cache under
			// that id, so drawing needs no resource loading.
			val newDay = Day(
				month,
				eventMap[formatter.format(month.time)],
				selected,
				hidden
			)
			//drawableCache
			if (newDay.logoDrawableId != 0) drawableCache.put(
				newDay.logoDrawableId,
				ContextCompat.getDrawable(context, newDay.logoDrawableId)
			)

			daysArray.add(newDay)
			// A preselected cell goes through setSelectedDay, so onDaySelected fires from the
			// constructor, and the cell is broadcast to other months.
			if (newDay.selected) {
				setSelectedDay(newDay)

				val intent = Intent("com.b3connect.dmf.pistons.calendar_day_select")
				intent.putExtra("com.b3connect.dmf.pistons.selected_day", newDay)
				context.sendBroadcast(intent)
			}

			month.add(Calendar.DATE, 1)
		}
		// Clears the will-not-draw flag so that draw runs.
		setWillNotDraw(false)
	}

	/**
	 * Overriding onTouchEvent which handles the touch event.
	 */
	override fun onTouchEvent(event: MotionEvent): Boolean {
		gestureListener.onTouchEvent(event)
		// Always consumes the event, so the detector receives the whole gesture, including the up
		// event that completes a tap.
		return true
	}

	/**
	 * Measuring layout height
	 */
	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Example: width 1080 with 4dp as 12px gives cellWidth (1080 - 96) / 7 = 140.6. Eight gaps
		// are reserved: one at each side and six between the columns.
		viewWidth = MeasureSpec.getSize(widthMeasureSpec)
		cellWidth = ((viewWidth - horizontalSpace * 8) / 7f)
		cellHeight = cellWidth
		// Five weeks, a 40dp header as 120px and 12px spacing give 5 * 152.6 + 120 + 12 = 894
		// after truncation.
		monthHeight = (weekNumber * (cellHeight + verticalSpace) + headerHeight + bottomSpace).toInt()
		// The height is forced exactly; the incoming height spec is ignored.
		setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(monthHeight, MeasureSpec.EXACTLY))
	}

	/**
	 * drawing days and month title on given canvas
	 */
	override fun draw(canvas: Canvas) {
		super.draw(canvas)

		if (canvas == null) return

		boldTextPaint.textAlign = Paint.Align.LEFT
		normalTextPaint.textAlign = Paint.Align.LEFT
		// Nothing is drawn until onMeasure has set the cell sizes.
		if (viewWidth == 0) return

		canvas.save()
		backgroundPaint.color = headerBgColor
		canvas.drawRect(0f, 0f, measuredWidth.toFloat(), headerHeight, backgroundPaint)

		boldTextPaint.color = navyTextColor
		boldTextPaint.textSize = textSizeNormal

		for (day in daysName) {
			boldTextPaint.getTextBounds(day, 0, day.length, tmpTextRect)
			// Each name is right-aligned in its column and raised above the header's bottom edge
			// by its own text height.
			canvas.drawText(
				day,
				cellWidth - tmpTextRect.width(),
				headerHeight - tmpTextRect.height(),
				boldTextPaint
			)
			canvas.translate(cellWidth + horizontalSpace, 0f)
		}

		canvas.restore()

		// Moves past the header and the left gap; the save and restore around each week return to
		// the row start before stepping down one row.
		canvas.translate(horizontalSpace, headerHeight + verticalSpace)
		for (week in 0 until weekNumber) {
			canvas.save()
			for (day in 0 until 8) {
				drawDay(canvas, week * 7 + day)
				canvas.translate(cellWidth + horizontalSpace, 0f)
			}
			canvas.restore()
			canvas.translate(0f, cellHeight + verticalSpace)
		}
	}

	/**
	 * It is responsible for loading data and drawing days on the calendar
	 *
	 * @param canvas -  instance of Canvas, which texts have to be drawn on
	 * @param index - index of the day to draw text on
	 */
	private fun drawDay(canvas: Canvas, index: Int) {
		val day = daysArray[index]
		//sync selected day never assign paint rule in onDraw
		day.selected = day == selectedDayInner

		if (day.selected) {
			// Swaps a parceled copy for this month's own instance, so a later unflag in
			// setSelectedDay or the receiver reaches the drawn cell.
			selectedDayInner = day
		}

		when {
			// Hidden takes precedence over events, so games on neighbouring months' days are not
			// shown.
			day.hidden -> drawHiddenDay(canvas, day)
			day.hasEvent -> drawEventDay(canvas, day)
			else -> drawRegularDay(canvas, day)
		}
	}

	/**
	 * Set selected day, can be called from CalendarView (switch selected day)
	 *
	 * @param day to set selected
	 */
	fun setSelectedDay(day: Day?) {
		if (day == null) return
		// Reselecting the current date or a hidden cell does nothing, so the callback fires only
		// on a real change.
		if (day == selectedDayInner || day.hidden) return

		selectedDayInner?.selected = false
		day.selected = true
		selectedDayInner = day
		onDaySelected?.invoke(day)
		postInvalidate()

		val gson = Gson()
		Logger.d("#MonthLayout daySelected: " + gson.toJson(day))
	}

	/**
	 * It is responsible for drawing hidden days from previous and next months
	 *
	 * @param canvas -  instance of Canvas, which texts have to be drawn on
	 * @param day - day cell
	 */
	private fun drawHiddenDay(canvas: Canvas, day: Day) {
		// Hidden cells get a plain background with no day number.
		backgroundPaint.color = dayBgColorRegular
		canvas.drawRect(0f, 0f, cellWidth, cellHeight, backgroundPaint)
	}

	/**
	 * Responsible for drawing regular day
	 *
	 * @param canvas -  instance of Canvas, which texts have to be drawn on
	 * @param day - day cell
	 */
	private fun drawRegularDay(canvas: Canvas, day: Day) {
		backgroundPaint.color = dayBgColorRegular
		// A selected cell is first filled with borderColor; the inset rectangle drawn next leaves
		// a frame eventStrokeWith wide in that color.
		if (day.selected) {
			backgroundPaint.color = borderColor
			backgroundPaint.style = Paint.Style.FILL
			canvas.drawRect(0f, 0f, cellWidth, cellHeight, backgroundPaint)
		}

		val lSpaceTop = if (day.selected) eventStrokeWith else 0f
		val lSpaceLeft = if (day.selected) eventStrokeWith else 0f
		val lSpaceRight = if (day.selected) cellWidth - eventStrokeWith else cellWidth
		val lSpaceBottom = if (day.selected) cellHeight - eventStrokeWith else cellHeight

		backgroundPaint.color = dayBgColorRegular
		backgroundPaint.style = Paint.Style.FILL
		canvas.drawRect(lSpaceLeft, lSpaceTop, lSpaceRight, lSpaceBottom, backgroundPaint)

		boldTextPaint.textSize = textSizeNormal

		// Selected days use bold text in the selected color. The number is right-aligned 6dp from
		// the right edge, with its baseline 6dp plus its own height below the top.
		val textPaint = if (day.selected) boldTextPaint else normalTextPaint
		textPaint.color = if (day.selected) textColorSelected else textColorRegularDay
		textPaint.getTextBounds(day.day.toString(), 0, day.day.toString().length, tmpTextRect)
		val lTextX = cellWidth - tmpTextRect.width() - TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
		)
		val lTextY = tmpTextRect.height() + TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			6f,
			context.resources.displayMetrics
		)
		canvas.drawText(day.day.toString(), lTextX, lTextY, textPaint)
	}

	/**
	 * Responsible for drawing a day with event
	 *
	 * @param canvas -  instance of Canvas, which texts have to be drawn on
	 * @param day - day cell
	 */
	private fun drawEventDay(canvas: Canvas, day: Day) {
		if (day.selected) {
			backgroundPaint.color = borderColor
			backgroundPaint.style = Paint.Style.FILL
			canvas.drawRect(0f, 0f, cellWidth, cellHeight, backgroundPaint)
		}

		val lSpaceTop = if (day.selected) eventStrokeWith else 0f
		val lSpaceLeft = if (day.selected) eventStrokeWith else 0f
		val lSpaceRight = if (day.selected) cellWidth - eventStrokeWith else cellWidth
		val lSpaceBottom = if (day.selected) cellHeight - eventStrokeWith else cellHeight

		backgroundPaint.color = dayBgColorWithEvents
		backgroundPaint.style = Paint.Style.FILL
		canvas.drawRect(lSpaceLeft, lSpaceTop, lSpaceRight, lSpaceBottom, backgroundPaint)

		boldTextPaint.textSize = textSizeNormal
		normalTextPaint.getTextBounds(day.day.toString(), 0, day.day.toString().length, tmpTextRect)

		// Height of the day number in the regular paint; the logo area starts below it, after
		// horizontalSpace and a further 2dp.
		val lTextY = tmpTextRect.height()

		val textPaint = boldTextPaint
		textPaint.color = if (day.selected) textColorSelected else textColorDayWitEvent
		textPaint.getTextBounds(day.day.toString(), 0, day.day.toString().length, tmpTextRect)
		val lTextX = cellWidth - tmpTextRect.width() - TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
		)
		canvas.drawText(
			day.day.toString(), lTextX, tmpTextRect.height() + TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics
			), textPaint
		)

		// Only the first game of the day is drawn: with its score when completed, otherwise as the
		// logo alone.
		day.game?.let { event ->
			if (event.isGameCompleted) {
				drawLogoWithResult(
					canvas,
					drawableCache[day.logoDrawableId],
					cellWidth,
					lTextY + horizontalSpace + TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
					),
					event.isHomeGame,
					"${event.homeScore}-${event.visitorScore}"
				)
			} else {
				drawSingleLogoAway(
					canvas,
					drawableCache[day.logoDrawableId],
					cellWidth,
					(lTextY + horizontalSpace + TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
					)),
					event.isHomeGame
				)
			}
		}
	}

	/**
	 * drawSingleLogoAway is responsible for drawing a single team logo of a game without result
	 *
	 * @param canvas to be drawn on
	 * @param drawable logo to be drawn
	 * @param widthCell width of each cell
	 * @param topSpace space top
	 * @param isHomeGame whether the game is a home game
	 */
	private fun drawSingleLogoAway(
		canvas: Canvas,
		drawable: Drawable?,
		widthCell: Float,
		topSpace: Float,
		isHomeGame: Boolean
	) {
		// A quarter of the cell width, used to push the "@" left of centre for away games.
		val atWidth = widthCell * .25F
		// For away games, the logo starts 10% of the cell width left of centre, next to the "@".
		val offsetWithoutHomeGameLogo = (if (isHomeGame) 0 else widthCell * 0.1F).toFloat()
		val padding = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			if (isHomeGame) 2f else 5f,
			context.resources.displayMetrics
		)

		if (!isHomeGame) {
			mediumTextPaint.getTextBounds("@", 0, 1, tmpTextRect)
			canvas.drawText(
				"@",
				widthCell / 2 - tmpTextRect.width() / 2f - atWidth,
				topSpace + (cellHeight - topSpace) / 2 + tmpTextRect.height() / 2,
				mediumTextPaint
			)
		}

		val halfWidth: Float = (widthCell / 2)

		// The logo fits a square whose side is the smaller of two values: the height below
		// topSpace less padding on both sides, or half the cell width less the away offset.
		val drawableResultSize =
			Math.min(cellHeight - topSpace - padding * 2, halfWidth - offsetWithoutHomeGameLogo)
		// Keeps the aspect ratio: a 200x100 logo with side 40 gets width 40 and height 20, and a
		// logo taller than it is wide gets the full height and a scaled width.
		drawable?.let { dr ->
			val desiredHeight = if (dr.intrinsicHeight < dr.intrinsicWidth)
				(dr.intrinsicHeight * drawableResultSize / dr.intrinsicWidth).toInt() else drawableResultSize.toInt()

			val desiredWidth =
				if (dr.intrinsicHeight > dr.intrinsicWidth) dr.intrinsicWidth * drawableResultSize / dr.intrinsicHeight
				else drawableResultSize

			// Away logos start at the shifted point; home logos are centred on the cell.
			val lLeft = if (!isHomeGame) (halfWidth - offsetWithoutHomeGameLogo).toInt()
			else halfWidth.toInt() - (desiredWidth / 2).toInt()
			// Centred vertically between topSpace and the bottom of the cell.
			val lTop = (topSpace + (cellHeight - topSpace) / 2 - desiredHeight / 2).toInt()
			dr.updateBounds(lLeft, lTop, lLeft + desiredWidth.toInt(), lTop + desiredHeight)
			dr.draw(canvas)
		}
	}

	/**
	 * drawLogoWithResult is responsible for drawing logo with the game result
	 *
	 * @param canvas to be drawn on
	 * @param drawable logo to be drawn
	 * @param widthCell width of each cell
	 * @param topSpace space top
	 * @param isHomeGame whether the game is a home game
	 * @param result game score text
	 */

	private fun drawLogoWithResult(
		canvas: Canvas,
		drawable: Drawable?,
		widthCell: Float,
		topSpace: Float,
		isHomeGame: Boolean,
		result: String
	) {

		val atWidth = widthCell * .25F
		val offsetWithoutHomeGameLogo = if (isHomeGame) 0f else widthCell * 0.1f
		// 10dp at the bottom is kept for the score, so the logo and the "@" are centred in the
		// space above it.
		val resultTextHeight = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			10f,
			context.resources.displayMetrics
		)

		val padding = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_DIP,
			3f, context.resources.displayMetrics
		)

		if (!isHomeGame) {
			mediumTextPaint.getTextBounds("@", 0, 1, tmpTextRect)
			canvas.drawText(
				"@",
				widthCell / 2 - tmpTextRect.width() / 2f - atWidth,
				topSpace + (cellHeight - topSpace - resultTextHeight) / 2 + tmpTextRect.height() / 2,
				mediumTextPaint
			)
		}

		// result text
		mediumTextPaint.getTextBounds(result, 0, result.length, tmpTextRect)
		// The score is centred horizontally, with its baseline 3dp above the bottom of the cell.
		canvas.drawText(
			result,
			widthCell / 2 - tmpTextRect.width() / 2f,
			cellHeight - TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				3f, context.resources.displayMetrics
			),
			mediumTextPaint
		)

		val halfWidth: Float = (widthCell / 2)
		// Same fit as in drawSingleLogoAway, except that the height also loses the score band.
		val drawableResultSize =
			Math.min(
				cellHeight - topSpace - resultTextHeight - padding * 2,
				halfWidth - offsetWithoutHomeGameLogo
			)

		drawable?.let { dr ->
			val desiredHeight = if (dr.intrinsicHeight < dr.intrinsicWidth)
				(dr.intrinsicHeight * drawableResultSize / dr.intrinsicWidth).toInt() else drawableResultSize.toInt()

			val desiredWidth =
				if (dr.intrinsicHeight > dr.intrinsicWidth) dr.intrinsicWidth * drawableResultSize / dr.intrinsicHeight
				else drawableResultSize

			val lLeft = if (!isHomeGame) (halfWidth - offsetWithoutHomeGameLogo).toInt()
			else halfWidth.toInt() - (desiredWidth / 2).toInt()
			val lTop = (topSpace + (cellHeight - topSpace - resultTextHeight) / 2 - desiredHeight / 2).toInt()
			dr.updateBounds(lLeft, lTop, lLeft + desiredWidth.toInt(), lTop + desiredHeight)
			dr.draw(canvas)
		}
	}

	companion object {
		/**
		 * Shared by every MonthLayout and keyed by drawable resource id; filled by each
		 * constructor and read by drawEventDay.
		 */
		private val drawableCache = SparseArray<Drawable>()
	}
}
