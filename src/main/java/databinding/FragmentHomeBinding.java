/*
 * Keeps one final reference per view of an inflated fragment_home layout, each set once by the
 * constructor: the ConstraintLayout root that getRoot returns, the banner AdView, the search
 * EditText, two ImageViews, the word ListView and two TextViews.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

/**
 * View binding of fragment_home: the root and the views HomeFragment reads.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * MakeDictionaryData turns the resource entry name of this view's id,
     * R.id.ItalianDicti0123offline, into the meanings' AES key, so renaming the id changes that
     * key.
     */
    public final TextView italianDicti0123offline;
    public final AdView adView;
    public final EditText edtsearchhome;
    public final ImageView imgClosehome;
    public final ImageView imgspeechtotext;
    public final ListView listDisplayWordHome;
    public final TextView textHome;

    public FragmentHomeBinding(ConstraintLayout rootView, TextView italianDicti0123offline, AdView adView,
            EditText edtsearchhome, ImageView imageView3, ImageView imgClosehome, ImageView imgspeechtotext,
            ListView listDisplayWordHome, TextView textHome) {
        this.rootView = rootView;
        this.italianDicti0123offline = italianDicti0123offline;
        this.adView = adView;
        this.edtsearchhome = edtsearchhome;
        this.imgClosehome = imgClosehome;
        this.imgspeechtotext = imgspeechtotext;
        this.listDisplayWordHome = listDisplayWordHome;
        this.textHome = textHome;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
