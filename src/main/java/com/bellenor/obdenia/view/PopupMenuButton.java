/*
 * Button that opens a PopupMenu anchored to itself, built from a menu resource named in its XML
 * attributes. A listener can adjust the menu before it is shown. Choosing an item copies its title
 * into the button text and then forwards the item to the item-click listener. Accessibility
 * reports the button as a Spinner. The menu resource and whether the popup is open are saved
 * across instance-state restore, so the popup reopens afterward.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import md.svs.app.R;

public class PopupMenuButton extends AppCompatButton {
	private int menuRid;
	
	private PopupMenu.OnMenuItemClickListener onMenuItemClickListener;
	private OnPopupMenuPrepareListener onPopupMenuPrepareListener;
	
    /**
     * True from show() until the popup's dismiss listener fires; this is the value saved in
     * instance state.
     */
    private boolean popupShown;


    public PopupMenuButton(Context context) {
		this(context, null);
	}
	public PopupMenuButton(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.popupMenuButtonStyle);
	}
	public PopupMenuButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Attribute index 0 of the styleable array holds the menu resource; 0 means none, and the
		// popup then starts empty.
		TypedArray arr = context.obtainStyledAttributes(attrs, eu.obdenia.app.R.styleable.PopupMenuButton);
		try {
			menuRid = arr.getResourceId(0, 0);
		}
		finally {
			arr.recycle();	
		}

		// Installed in the constructor, so a later setOnClickListener call replaces it and clicks
		// stop opening the popup.
		setOnClickListener((v) -> showPopupMenu());
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		// Reported as a Spinner so accessibility services announce it as a dropdown rather than a
		// plain button.
		event.setClassName(Spinner.class.getName());
	}
	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(Spinner.class.getName());
	}

	public void setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}
	public void setOnPopupMenuPrepareListener(OnPopupMenuPrepareListener onPopupMenuPrepareListener) {
		this.onPopupMenuPrepareListener = onPopupMenuPrepareListener;
	}
	private void onPopupMenuPrepare(PopupMenuButton btn, Menu menu) {
		if (onPopupMenuPrepareListener != null) {
			onPopupMenuPrepareListener.onPopupMenuPrepare(btn, menu);
		}
	}
	
	private void showPopupMenu() {
		// A new PopupMenu is built on every open, so the prepare listener sees a freshly inflated
		// menu each time.
		PopupMenu menu = new PopupMenu(getContext(), PopupMenuButton.this);
		if (menuRid != 0)
			menu.inflate(menuRid);
		onPopupMenuPrepare(PopupMenuButton.this, menu.getMenu());
		menu.setOnMenuItemClickListener((item) -> {
			setText(item.getTitle());
			// The text is updated before the listener runs; with no listener set, the click counts
			// as handled.
			return onMenuItemClickListener == null || onMenuItemClickListener.onMenuItemClick(item);
		});
		menu.setOnDismissListener((pm) -> popupShown = false);
		menu.show();
		popupShown = true;
	}


	@Override
	public Parcelable onSaveInstanceState() {
		return new SavedState(super.onSaveInstanceState(), menuRid, popupShown);
	}
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState; any other Parcelable type fails the
		// cast.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		this.menuRid = savedState.menuRid;
		this.popupShown = savedState.popupShown;
		if (savedState.popupShown) {
            // Deferred to a posted runnable, and skipped when the view has no window token,
            // because a PopupMenu needs an attached anchor.
            post(() -> {
                if (PopupMenuButton.this.getWindowToken() != null) {
                    showPopupMenu();
                }
            });
        }
	}
	
	private static class SavedState extends View.BaseSavedState {
		final int menuRid;
		final boolean popupShown;

		SavedState(Parcelable superState, int menuRid, boolean popupShown) {
			super(superState);
			this.menuRid = menuRid;
			this.popupShown = popupShown;
		}
		private SavedState(Parcel in) {
			super(in);
			this.menuRid = in.readInt();
			// Fields must be read in the same order writeToParcel writes them.
			this.popupShown = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(menuRid);
			dest.writeByte((byte) (popupShown ? 1 : 0));
		}

		/**
		 * Parcelable requires this static CREATOR to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<PopupMenuButton.SavedState> CREATOR = new Parcelable.Creator<PopupMenuButton.SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	
	public interface OnPopupMenuPrepareListener {
		void onPopupMenuPrepare(PopupMenuButton btn, Menu menu);
	}
}
