/*
 * Supplies the view whose background applyThemeBackground replaces.
 */
package app.popup;

import android.view.View;

public interface ViewProvider
{
    View getView();
}
