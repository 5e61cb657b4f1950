// Stand-in for androidx.databinding:viewbinding's androidx.viewbinding.ViewBinding (the artifact is not
// served by Maven Central): the interface that every generated binding class in databinding/ implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
