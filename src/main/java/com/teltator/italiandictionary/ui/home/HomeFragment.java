/*
 * Builds the home dictionary screen: it inflates the layout, binds each required view or fails,
 * opens the dictionary SQLite file into the static DictionaryDatabase.database field, and connects
 * the search box, clear button and speech button to handlers that receive this fragment. The
 * handlers get the fragment itself, so they can reach the public view fields set here, and those
 * fields hold views only after onCreateView has run. A speech result delivered to onActivityResult
 * is written into searchEdit. The label view's resource entry name, with "@" appended, is saved
 * under "KEY" in "MyPrefs", where the meaning screen reads it back as its decryption key.
 */
package com.teltator.italiandictionary.ui.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.HomeSearchWatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.SetTextFunction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.teltator.italiandictionary.R;

import callbacks.InitializationListener;

import app.database.DictionaryDatabase;

import databinding.FragmentHomeBinding;

import e.ResultObserver;

import observers.ObserverWrapper;

import setup.AppSetup;

import dynamite.DynamiteSelector;

import app.translate.DictionaryTask;

import wordlist.HomeClickListener;
import wordlist.HomeViewModel;
import app.wordlist.WordCursorAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.StringTokenizer;

public final class HomeFragment extends Fragment {
    public static final int defaultCode = 0;
    public Cursor cursor;
    public EditText searchEdit;
    public ListView listView;
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public final int speechRequestCode = 1;
    public ImageView clearButton;
    public ImageView speechButton;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentHomeBinding binding;
    public WordCursorAdapter dictionaryAdapter;
    public final ResultObserver resultObserver = new ResultObserver(this);

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view tree until the
        // next onCreateView.
        binding = null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled result or a missing intent leaves the search text
        // unchanged.
        if (requestCode == speechRequestCode && resultCode == -1 && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            TextView text = this.searchEdit;
            Objects.requireNonNull(result);
            // Only the first recognized string is used. setText also fires the text watcher added
            // in onCreateView, so it runs the same path as typing.
            text.setText(result.get(0));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model is scoped to this fragment, so the same instance is returned across
        // configuration changes.
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Bind every required view; missingId holds the id currently being looked up
        FragmentHomeBinding homeBinding = null;
        int missingId = R.id.ItalianDicti0123offline;
        TextView italianDicti0123offline = ViewBindings.findChildViewById(view, R.id.ItalianDicti0123offline);
        if (italianDicti0123offline != null) {
            missingId = R.id.adView;
            AdView adViewFound = ViewBindings.findChildViewById(view, R.id.adView);
            if (adViewFound != null) {
                missingId = R.id.edtsearchhome;
                EditText edtsearchhome = ViewBindings.findChildViewById(view, R.id.edtsearchhome);
                if (edtsearchhome != null) {
                    missingId = R.id.imageView3;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.imageView3);
                    if (imageView3 != null) {
                        missingId = R.id.imgClosehome;
                        ImageView imgClosehome = ViewBindings.findChildViewById(view, R.id.imgClosehome);
                        if (imgClosehome != null) {
                            missingId = R.id.imgspeechtotext;
                            ImageView imgspeechtotext = ViewBindings.findChildViewById(view, R.id.imgspeechtotext);
                            if (imgspeechtotext != null) {
                                missingId = R.id.listDisplayWordHome;
                                ListView listDisplayWordHome = ViewBindings.findChildViewById(view, R.id.listDisplayWordHome);
                                if (listDisplayWordHome != null) {
                                    missingId = R.id.text_home;
                                    TextView textHome = ViewBindings.findChildViewById(view, R.id.text_home);
                                    if (textHome != null) {
                                        homeBinding = new FragmentHomeBinding((ConstraintLayout) view,
                                                italianDicti0123offline, adViewFound, edtsearchhome, imageView3,
                                                imgClosehome, imgspeechtotext, listDisplayWordHome, textHome);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup failed. missingId still holds that view's id, so a missing
        // adView produces a message ending in "<package>:id/adView".
        if (homeBinding == null) {
            String missingName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        binding = homeBinding;
        // Safe only because the binding constructor above already cast the same view to
        // ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;

        // Any exception here is only printed, so the screen still builds; a failure before
        // openDatabase leaves DictionaryDatabase.database at its earlier value.
        try {
            MobileAds.initialize(this.requireActivity(), new InitializationListener(7));
            AdView adView = binding.adView;
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            new AppSetup(this.requireActivity());
            DynamiteSelector.getStore();
            new DictionaryDatabase(this.requireActivity());
            Log.i("FTSDATAbase", "DB Open");
            // The databases directory comes from getDatabasePath and the file name is appended
            // back. Flag 0 is OPEN_READWRITE with no create flag, so the file must already exist
            // there.
            String DB_PATH = this.requireActivity().getDatabasePath("dict_italian.sqlite").getParent() + "/";
            String DB_NAME = "dict_italian.sqlite";
            // The handle is static, so it is shared with every class that reads
            // DictionaryDatabase.database in this process.
            DictionaryDatabase.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, 0);



        } catch (Exception exception) {
            exception.printStackTrace();
        }

        TextView textDB = binding.textHome;
        searchEdit = binding.edtsearchhome;
        listView = binding.listDisplayWordHome;

        // Focus goes to the list, not the search box, which pairs with the keyboard being hidden
        // at the end of this method.
        listView.requestFocus();
        clearButton = binding.imgClosehome;
        speechButton = binding.imgspeechtotext;
        TextView offlineLabel = binding.italianDicti0123offline;
        // getResourceName returns "package:type/entry". The first nextToken discards the part
        // before "/", and the second yields the entry name, so "pkg:id/name" becomes "name@".
        String resourceName = offlineLabel.getResources().getResourceName(offlineLabel.getId());
        StringTokenizer str = new StringTokenizer(resourceName, "/");
        // The entry name after the "/" of the resource name becomes the stored key
        str.nextToken();
        String Language_key = str.nextToken() + "@";
        SharedPreferences sharedPreferences;
        if (this.getContext() != null) {
            sharedPreferences = this.getContext().getSharedPreferences("MyPrefs", 0);
        } else {
            sharedPreferences = null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("KEY", Language_key);
        // apply writes to disk asynchronously, but the in-memory value is visible at once to later
        // getSharedPreferences readers in the same process.
        editor.apply();


        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // not when the fragment is.
        homeViewModel.results.observe(this.getViewLifecycleOwner(), new ObserverWrapper(2, new SetTextFunction(4, textDB)));

        TextView searchText = this.searchEdit;
        searchText.addTextChangedListener(new HomeSearchWatcher(2, this));
        DictionaryTask task = new DictionaryTask(1, this);
        // The task is started only after searchEdit and listView are assigned, because it receives
        // this fragment.
        task.execute(new Void[0]);
        View clearView = this.clearButton;
        // The same listener class serves both buttons; the second argument selects the action, 0
        // for clear and 1 for speech.
        clearView.setOnClickListener(new HomeClickListener(this, 0));
        View btnSpeech = this.speechButton;
        btnSpeech.setOnClickListener(new HomeClickListener(this, 1));
        // 2 is SOFT_INPUT_STATE_HIDDEN, so the keyboard stays hidden when the screen opens.
        this.requireActivity().getWindow().setSoftInputMode(2);
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
