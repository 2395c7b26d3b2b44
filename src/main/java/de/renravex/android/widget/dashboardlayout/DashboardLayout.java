package de.renravex.android.widget.dashboardlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children out in a grid of equal cells, each as large as the largest child. The column count
 * is chosen to even out horizontal and vertical spacing, unless desiredCols or desiredRows request
 * a specific shape (0 means no preference).
 */
public class DashboardLayout extends ViewGroup implements DatasetObserver {
	
	private int maxChildWidth 	= 0;
	private int maxChildHeight	= 0;
	
	private DashboardAdapter adapter				= null;
	private int				desiredCols				= 0;
	private int				desiredRows				= 0;

	public DashboardLayout(Context context) {
		super(context);
	}

	public DashboardLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DashboardLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		// Measurement will ultimately be computing these values.
		maxChildWidth = 0;
		maxChildHeight = 0;
		
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);	// Returns the size only
		
		// Iterate through all children, measuring them and computing our dimensions
		// from their size.
		int heightMode = MeasureSpec.UNSPECIFIED;
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			heightMode = MeasureSpec.AT_MOST;
		}
		int clientWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
		int clientHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), heightMode);
		
		// Iterate through child and re-measure
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				// First, get the child's dimensions.
				child.measure(clientWidthSpec, clientHeightSpec);
				// Second, update our max child height/width with the values queried from the child
				maxChildWidth = Math.max(maxChildWidth, child.getMeasuredWidth()); 
				maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
			}
		}
		
		// Measure children again now that we know how much space they need on the max.
		// TODO: Check implications of usage of AT-MOST or EXACTLY
		clientWidthSpec = MeasureSpec.makeMeasureSpec(maxChildWidth, MeasureSpec.EXACTLY);
		// This second pass gives every visible child the same size so that all grid cells match.
		clientHeightSpec = MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY);
		
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(clientWidthSpec, clientHeightSpec);
			}
		}
		
		// Report our final dimensions.
		int resizeWidth = resolveSize(maxChildWidth, widthMeasureSpec);	// Justify dimension on modes
		int resizeHeight = resolveSize(maxChildHeight, heightMeasureSpec);
		setMeasuredDimension(resizeWidth, resizeHeight);	// maxChildWidth, maxChildHeight
	}

	/*
	 * onLayout should position the children on the given coordinate and preferrably best fill the complete View region it gets assigned when making the layout.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 1. Compute the size of a grid. Take into account that the grid is not always complete. (It aims for a square if possible?)
		// 2. Get a rectangle out of it, then level the items into the rectangle point by point.
		int rectWidth = r - l;
		int rectHeight = b - t;
		int childCount = getChildCount();
		
		// Count all visible children (that are of interest to us)
		int visibleChildren = 0;
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				visibleChildren++;
			}
		}
		
		// No visible children, nothing to do.
		if (visibleChildren == 0) {
			return;
		}
		
		// Find out how many rows we need.
		int columnCount = 0, rowCount = 0;
		// Holds one score per candidate column count from 1 to visibleChildren; a lower score
		// means more even spacing.
		int[] comparativeScores = new int[visibleChildren];
		boolean bestFitConfigFound = false;
		// Column count of the square configuration, if one exists
		int squareColumnCount = 0;
		
		// the desiredCols and desiredRows configuration handling could be moved somewhere else...
		
		for (int i = 0; i < visibleChildren; i++) {
			columnCount = i + 1;
			rowCount = computeRowCount(columnCount, visibleChildren);	// see method for details
			if (columnCount == rowCount) {
				bestFitConfigFound = (desiredCols == desiredRows);	// should the desired config be squared and is it?
				bestFitConfigFound &= (visibleChildren == rowCount * columnCount);	// is the amount of children compatible to a squared config?
				squareColumnCount = columnCount;
			}
			// Gap per column boundary, e.g. width 500, child width 100, 3 columns: (500 - 300) / 4
			// = 50. The gap is negative when the children do not fit.
			int horSpace = (rectWidth - (maxChildWidth * columnCount)) / (columnCount + 1);
			int verSpace = (rectHeight - (maxChildHeight * rowCount)) / (rowCount + 1);
			int comparativeScore = Math.abs(horSpace - verSpace);
			// If the grid is not completely filled
			if (rowCount * columnCount != visibleChildren) {
				// Penalize the incomplete grid
				comparativeScore *= 10;
			}
			comparativeScores[i] = comparativeScore;
		}
		
		// Find the column count with the best value
		int lowestScore = Integer.MAX_VALUE;
		int proposedRowCount = 0;
		// When desiredCols matches a candidate (and desiredRows is 0 or also matches), that
		// candidate overrides the lowest score and ends the loop, so later scores are never
		// compared.
		for (int i = 0; i < visibleChildren; i++) {
			if (comparativeScores[i] < lowestScore) {
				lowestScore = comparativeScores[i];
				columnCount = i + 1;
			}
			int proposedColumnCount = i + 1;
			if (proposedColumnCount == desiredCols) {
				proposedRowCount = computeRowCount(proposedColumnCount, visibleChildren);
				if (desiredRows == 0 || proposedRowCount == desiredRows) {
					columnCount = proposedColumnCount;
					break;
				}
			} else if (desiredCols == 0 && desiredRows > 0) {
				proposedRowCount = computeRowCount(proposedColumnCount, visibleChildren);
				if (proposedRowCount == desiredRows) {
					columnCount = proposedColumnCount;
					break;
				}
			}
		}
		
		// A square grid wins only when desiredCols equals desiredRows (both 0 counts) and the
		// children fill it exactly. For example, 4 children give 2x2.
		if (bestFitConfigFound && columnCount > 1 && columnCount < visibleChildren)  {
			// Use the square config if it's a symetrical config. (E.g. 2x2 or 3x3 or 4x4 instead of 4x2, 4x3...)
			columnCount = squareColumnCount;
			rowCount = squareColumnCount;
		} else if (proposedRowCount != computeRowCount(columnCount, visibleChildren)) {
			// No candidate matched the desired shape, so the last proposal belongs to another count.
			rowCount = computeRowCount(columnCount, visibleChildren);
		} else {
			rowCount = proposedRowCount;
		}
		
		// Compute additional spacing, if available.
		int addLeftSpace = (rectWidth - (maxChildWidth * columnCount)) / (columnCount + 1);
		int addTopSpace = (rectHeight - (maxChildHeight * rowCount)) / (rowCount + 1);
		// TODO: Clamp add space in order to prevent the layout to grow too far apart. Instead:
		// - apply top and left spacing
		// - after having layed out everything, treat the remaining spaces as layout additions to apply the gravity mode (take forebearance for remaining spaces over 1)
		
		// All set? Place children, don't apply additional space just get the position and allocate...
		
		// Put items in buckets: tables with row and column count
		// addTopSpace + addLeftSpace: leave some space on top, on bottom, on left and right

		int currentChild = 0;
		// Negative spacing is clamped to 0, and the children then split the whole area among
		// themselves.
		int leftSkipWidth = Math.max(0, addLeftSpace);
		int topSkipHeight = Math.max(0, addTopSpace);
		// Example: width 500, 3 columns, spacing 50 gives (500 - 4 * 50) / 3 = 100 per child.
		int childWidth = (rectWidth - ((columnCount + 1) * leftSkipWidth)) / columnCount;
		int childHeight = (rectHeight - ((rowCount + 1) * topSkipHeight)) / rowCount;
		
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			
			int colPos = currentChild % columnCount;
			int rowPos = currentChild / columnCount;
			
			int leftBorder = (leftSkipWidth * (colPos + 1)) + (colPos * childWidth);
			int topBorder = (topSkipHeight * (rowPos + 1)) + ((rowPos) * childHeight);
			// With zero spacing, the last column and row stretch to the edge to absorb the
			// remainder left by integer division.
			int rightBorder = (colPos == columnCount - 1 && leftSkipWidth == 0) ? rectWidth : leftBorder + childWidth;
			int bottomBorder = (rowPos == rowCount - 1 && topSkipHeight == 0) ? rectHeight : topBorder + childHeight;
			
			child.layout(leftBorder, topBorder, rightBorder, bottomBorder);
			currentChild++;
		}
	}
	
	@Override
	public void datasetChanged() {
		// The data in the adapter changed, dismiss all rows and re-add them.
		removeAllViews();
		// After removeAllViews, getChildAt returns null, so addAdapterViews inflates every view
		// anew.
		addAdapterViews();
	}

	@Override
	public void datasetInvalidated() {
		// All data is invalidated, dismiss all views.
		removeAllViews();
	}
	
	/**
	 * Compute the number of rows needed to place the children in the given
	 * number of columns. The last row may be incomplete.
	 * @param columnCount the number of columns
	 * @param childCount the number of children to place
	 * @return the number of rows
	 */
	private int computeRowCount(int columnCount, int childCount) {
		// Ceiling division. For example, 7 children in 3 columns: 6 / 3 + 1 = 3 rows. columnCount
		// must be greater than 0.
		return ((childCount - 1) / columnCount) + 1;
	}
	
	public void setAdapter(DashboardAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.removeDatasetObserver(this);
		}
		this.adapter = adapter;
		addAdapterViews();
		adapter.addDatasetObserver(this);
	}

	private void addAdapterViews() {
		// Ack the number of items and add the items as Views
		int count = adapter.getCount();
		// preserve recycled Views
		// just add them to the container, but don't request a layout call.
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			v = adapter.getView(i, v, this);	// Uses recycled view.
			// A recycled child is already in place.
			if (v.getParent() == null) {
				addView(v);
			}
		}
	}

	public int getDesiredCols() {
		return desiredCols;
	}

	public void setDesiredCols(int desiredCols) {
		this.desiredCols = desiredCols;
	}

	public int getDesiredRows() {
		return desiredRows;
	}

	public void setDesiredRows(int desiredRows) {
		this.desiredRows = desiredRows;
	}
}
