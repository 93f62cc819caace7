/*
 * Helpers for theme attributes in view inflation. One finds whether an attribute in an
 * AttributeSet is written as a theme reference and returns its id. The other resolves an attribute
 * against a theme and sets the result as a view's background.
 */
package app.popup;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.R;

public class ThemeUtil
{
    public static int getBackgroundAttr(AttributeSet attrs)
    {
        return resolveAttrReference(attrs, R.attr.background);
    }
    
    /**
     * Returns -1 when the attribute is absent or its raw value is not a "?" reference. Otherwise
     * it returns the first match.
     */
    public static int resolveAttrReference(AttributeSet attrs, int attrId)
    {
        int val = -1;
        int counter = attrs.getAttributeCount();
        for (int i = 0; i < counter; i++)
        {
            int attrNameResId = attrs.getAttributeNameResource(i);
        	if (attrNameResId == attrId)
        	{
        		String attrValue = attrs.getAttributeValue(i);
        		if (attrValue != null && attrValue.startsWith("?"))
        		{
        		    // For example, "?123" becomes 123. A non-numeric tail throws
        		    // NumberFormatException.
        		    val = Integer.valueOf(attrValue.substring(1, attrValue.length()));
        			break;
        		}
        	}
        }
        return val;
    }

    public static void applyThemeBackground(ViewProvider viewProvider, Resources.Theme theme, int attrId)
    {
        // The TypedArray is recycled even when viewProvider is null.
        TypedArray typedArray = theme.obtainStyledAttributes(new int[] { attrId });
        Drawable themeDrawable = typedArray.getDrawable(0); // 0 is the index
		if (viewProvider != null) {
			viewProvider.getView().setBackgroundDrawable(themeDrawable);
		}
        typedArray.recycle();
    }

}
