package app.popup;

import java.util.ArrayList;

/**
 * Stores all visible popups in the app.
 */
public class PopupStack
{

	/**
	 * Created lazily by getInstance.
	 */
	public static PopupStack instance;

	public ArrayList<BasePopupWindow> popups = new ArrayList<BasePopupWindow>();

	public static PopupStack getInstance()
	{
		if (instance == null)
		{
			instance = new PopupStack();
		}
		return instance;
	}

	/**
	 * Dismiss all opened popups.
	 */
	public synchronized void dismissAll()
	{
		if (popups != null)
		{
			// dismiss() removes the popup from the list, so walk a copy
			for (BasePopupWindow popup : new ArrayList<BasePopupWindow>(popups))
			{
				if (popup != null)
				{
					popup.dismiss();
				}
			}
			// Also drops entries whose dismiss() did not remove them, such as popups that are not
			// stackManaged.
			popups.clear();
		}
	}

	public synchronized void add(BasePopupWindow basePopupWindow)
	{
		if (popups == null)
		{
			popups = new ArrayList<BasePopupWindow>();
		}
		// Ignores null and duplicates.
		if (basePopupWindow != null && !popups.contains(basePopupWindow))
		{
			popups.add(basePopupWindow);
		}
	}

	/**
	 * Dismiss all opened popups except the given one.
	 */
	public synchronized void dismissOthers(BasePopupWindow basePopupWindow)
	{
		if (popups != null)
		{
			// dismiss() removes the popup from the list, so walk a copy
			ArrayList<BasePopupWindow> snapshot = new ArrayList<BasePopupWindow>(popups);
			for (int i = 0; i < snapshot.size(); i++)
			{
				BasePopupWindow o = snapshot.get(i);
				if (o != null)
				{
					// contains() skips popups already dropped while an earlier one was dismissed.
					// o.dismiss() re-enters remove() on this same lock, which is reentrant.
					if (o != basePopupWindow && popups.contains(o))
					{
						o.dismiss();
						popups.remove(o);
					}
				}
			}
		}
	}

	public synchronized void remove(BasePopupWindow basePopupWindow)
	{
	    if (popups != null && basePopupWindow != null)
	    {
	        // Allows remove() on a showing popup. dismiss() calls back into remove() once
	        // isShowing() is false, so the recursion stops there.
	        if (basePopupWindow.isShowing())
	        {
	        	basePopupWindow.dismiss(); 
	        }
	        popups.remove(basePopupWindow);
	    }
	}

}
