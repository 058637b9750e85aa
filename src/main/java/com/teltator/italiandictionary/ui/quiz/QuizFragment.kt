/*
 * Runs a timed four-choice quiz. Each round picks a random dictionary row as the question,
 * decrypts its stored answer and the answers of three other rows as distractors, and writes them
 * into four option views in a random order. onCreateView inflates and checks the layout and loads
 * the preferences. onViewCreated binds the views, loads ads, attaches an AnswerClickListener to
 * each option and calls startShuffle, which starts a PhaseTimer and then either builds the
 * question from the cursor or runs a DictionaryTask. State is shared through public fields such as
 * the counters, the timer, total and randomout, and onCreateView must run before onViewCreated
 * because root and prefs are only set there.
 */
package com.teltator.italiandictionary.ui.quiz

import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.github.guilhe.views.CircularProgressView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltator.italiandictionary.R
import dynamite.DynamiteSelector
import quiz.AnswerClickListener
import quiz.PhaseTimer
import quiz.QuizViewModel
import app.ads.AppUtils
import app.database.DictionaryDatabase
import app.translate.DictionaryTask
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class QuizFragment : Fragment() {
    lateinit var loadingDialog: ProgressDialog
    /**
     * Holds the result of the last queryAll; getCurrentQuestion closes it before replacing it, so
     * at most one cursor opened by this class stays open.
     */
    private var cursor: Cursor? = null

    /**
     * Row of the current question, in 1..total-1 once drawn.
     */
    private var randomWordIndex = 0
    /**
     * Reused for all three distractor rows, so its value changes several times within one
     * getCurrentQuestion call.
     */
    private var random2 = 0
    /**
     * Answer slot from 1 to 4; values 1 to 3 put the answer in A to C, and any other value puts it
     * in D.
     */
    private var israndomIndex = 0
    /**
     * Bound for the random row draws; it must exceed 10 before getCurrentQuestion runs, since
     * Random.nextInt throws for a bound of zero or less.
     */
    @JvmField var total = 0
    private var QuestionText: String? = null
    private var prefs: SharedPreferences? = null
    /**
     * Reset to 0.0 at the start of each round in startShuffle.
     */
    @JvmField var mProgressStatus = 0.0
    lateinit var simpleProgressBar: ProgressBar
    lateinit var circularProgressBar: CircularProgressView
    lateinit var tvAttempts: TextView
    private lateinit var tvQuestion: TextView
    lateinit var tvOptionA: TextView
    lateinit var tvOptionB: TextView
    lateinit var tvOptionC: TextView
    lateinit var tvOptionD: TextView
    private lateinit var tvTrue: TextView
    private lateinit var tvFalse: TextView
    private val random = java.util.Random()
    /**
     * Gate for the loop in startShuffle; it is cleared at the end of each round and in onStop, so
     * a call while it is false does nothing.
     */
    @JvmField var flag = true
    /**
     * Decrypted correct answer of the current question; Show matches the option texts against it.
     */
    @JvmField var randomout: String? = null
    lateinit var rlOptionA: LinearLayout
    lateinit var rlOptionB: LinearLayout
    lateinit var rlOptionC: LinearLayout
    lateinit var rlOptionD: LinearLayout
    @JvmField var countDownTimer: CountDownTimer? = null
    /**
     * Round length passed to PhaseTimer: 60 seconds, ticking every interval of one second.
     */
    private val totalOfferTimeMillis = 60_000
    @JvmField val DelayCheck = 2000
    private val interval = 1_000
    @JvmField var correct = 0
    @JvmField var incorrect = 0
    /**
     * Counted up once per round in startShuffle, before the question is loaded.
     */
    @JvmField var attempts = 0
    private lateinit var root: ConstraintLayout
    /**
     * Read from the preferences entry KEY for every question and used, as UTF-8 bytes, as the AES
     * key.
     */
    private var key: String? = ""

    /**
     * Updates both the counter and its text view, so it can only run after onViewCreated has bound
     * tvTrue.
     */
    fun TrueAnswerCount() {
        correct++
        tvTrue.text = correct.toString()
    }

    /**
     * Builds one question. Example with total = 20: randomWordIndex falls in 1..19, the first
     * distractor row random2 in 5..19, and the answer slot in 1..4.
     */
    fun getCurrentQuestion() {
        randomWordIndex = random.nextInt(total - 1) + 1
        random2 = random.nextInt(total - 5) + 5
        israndomIndex = random.nextInt(4) + 1
        DynamiteSelector.getStore()!!
        // The previous cursor is closed and a fresh full query is made on every call, including
        // each recursive retry.
        cursor?.close()
        cursor = DictionaryDatabase.queryAll()
        val indexText = randomWordIndex.toString()
        key = prefs!!.getString("KEY", "")
        cursor!!.moveToPosition(indexText.toInt())
        // Column 2 holds the question text and column 3 the encrypted answer; the trim lambda
        // strips every character up to and including space, as String.trim does.
        QuestionText = cursor!!.getString(2).trim { it <= ' ' }
        val encdata = cursor!!.getString(3).trim { it <= ' ' }
        val str = key
        // Answers are stored AES-encrypted and Base64-encoded; the key comes from preferences
        val data: ByteArray? = try {
            // AES accepts only 16, 24 or 32 key bytes; any other length throws in init, and the
            // catch yields no bytes, an empty answer.
            val skey = SecretKeySpec(
                str!!.toByteArray(Charsets.UTF_8),
                "AES"
            )
            val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
            // Mode 2 is Cipher.DECRYPT_MODE, and Base64 flag 0 selects DEFAULT decoding.
            instance.init(2, skey)
            instance.doFinal(Base64.decode(encdata, 0))
        } catch (e2: Exception) {
            System.out.println(e2.toString())
            ByteArray(0)
        }
        randomout = String(data!!, Charsets.UTF_8)
        val QuestionOptionText: String?
        val q1: String?
        val q2: String?
        val q3: String?
        if ((random2 != randomWordIndex) && (random2 + 5 != randomWordIndex) && (random2 + 10 != randomWordIndex)) {
            // The first distractor, q1, is the answer stored in row random2.
            cursor!!.moveToPosition(random2)
            val encdata1 = cursor!!.getString(3).trim { it <= ' ' }
            val str1 = key
            val data1: ByteArray? = try {
                val skey = SecretKeySpec(
                    str1!!.toByteArray(Charsets.UTF_8),
                    "AES"
                )
                val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
                instance.init(2, skey)
                instance.doFinal(Base64.decode(encdata1, 0))
            } catch (e2: Exception) {
                System.out.println(e2.toString())
                ByteArray(0)
            }
            q1 = String(data1!!, Charsets.UTF_8)
            // Redrawn in 0..total-6 for the second distractor, again while it is the answer row.
            do {
                random2 = random.nextInt(total - 5)
            } while (random2 == randomWordIndex)
            cursor!!.moveToPosition(random2)
            // If the cursor has no rows, q2 falls back to q1 instead of reading column 3.
            q2 = if (cursor!!.count > 0) {
                val encdata2 = cursor!!.getString(3).trim { it <= ' ' }
                val str2 = key
                val data2: ByteArray? = try {
                    val skey = SecretKeySpec(
                        str2!!.toByteArray(Charsets.UTF_8),
                        "AES"
                    )
                    val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    instance.init(2, skey)
                    instance.doFinal(Base64.decode(encdata2, 0))
                } catch (e2: Exception) {
                    System.out.println(e2.toString())
                    ByteArray(0)
                }
                String(data2!!, Charsets.UTF_8)
            } else {
                q1
            }
            // Drawn in 0..total-11 so that the row at random2 + 10 exists, and not the answer row.
            do {
                random2 = random.nextInt(total - 10)
            } while (random2 + 10 == randomWordIndex)
            // Example with total = 20: random2 is in 0..9, so the row read is one of 10..19.
            cursor!!.moveToPosition(random2 + 10)
            val encdata3 = cursor!!.getString(3).trim { it <= ' ' }
            val str3 = key
            val data3: ByteArray? = try {
                val skey = SecretKeySpec(
                    str3!!.toByteArray(Charsets.UTF_8),
                    "AES"
                )
                val instance = Cipher.getInstance("AES/ECB/PKCS5Padding")
                instance.init(2, skey)
                instance.doFinal(Base64.decode(encdata3, 0))
            } catch (e2: Exception) {
                System.out.println(e2.toString())
                ByteArray(0)
            }
            q3 = String(data3!!, Charsets.UTF_8)
            // The correct option is the answer decrypted above, so Show can later find it by its
            // text.
            QuestionOptionText = randomout
        } else {
            // The first distractor row, or its +5 or +10 row, is the answer row: draw again.
            getCurrentQuestion()
            return
        }
        tvQuestion.text = QuestionText
        // Example: israndomIndex = 3 gives A = q2, B = q1, C = answer, D = q3; q1 sits in B except
        // when the slot is 2.
        when (israndomIndex) {
            1 -> {
                tvOptionA.text = QuestionOptionText
                tvOptionB.text = q1
                tvOptionC.text = q2
                tvOptionD.text = q3
            }
            2 -> {
                tvOptionA.text = q1
                tvOptionB.text = QuestionOptionText
                tvOptionC.text = q2
                tvOptionD.text = q3
            }
            3 -> {
                tvOptionA.text = q2
                tvOptionB.text = q1
                tvOptionC.text = QuestionOptionText
                tvOptionD.text = q3
            }
            else -> {
                tvOptionA.text = q3
                tvOptionB.text = q1
                tvOptionC.text = q2
                tvOptionD.text = QuestionOptionText
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        onStop()
    }

    override fun onStop() {
        super.onStop()
        // Once flag is cleared, the loop in startShuffle runs no body until flag is set true
        // again.
        flag = false
    }

    fun FalseAnswerCount() {
        incorrect++
        tvFalse.text = incorrect.toString()
    }

    fun toggleVisibility() {
        // Only clickability changes and the views stay visible; startShuffle makes all four
        // options clickable again.
        rlOptionA.isClickable = false
        rlOptionB.isClickable = false
        rlOptionC.isClickable = false
        rlOptionD.isClickable = false
    }

    fun Show() {

        // Only the first option whose text equals randomout is coloured, so if a distractor
        // decrypts to the same text, the earlier slot is the one highlighted.
        if (tvOptionA.text.toString() == randomout) {
            rlOptionA.setBackgroundColor(resources.getColor(R.color.correct))
        } else if (tvOptionB.text.toString() == randomout) {
            rlOptionB.setBackgroundColor(resources.getColor(R.color.correct))
        } else if (tvOptionC.text.toString() == randomout) {
            rlOptionC.setBackgroundColor(resources.getColor(R.color.correct))
        } else if (tvOptionD.text.toString() == randomout) {
            rlOptionD.setBackgroundColor(resources.getColor(R.color.correct))
        }
    }

    /**
     * Set true by every startShuffle call.
     */
    @JvmField var nowActive = true

    fun startShuffle() {
        nowActive = true
        // The body runs at most once per call, because flag is set false at its end.
        while (flag) {
            countDownTimer = PhaseTimer(this, totalOfferTimeMillis.toLong(), interval.toLong()).let {
                it.start()
            }
            mProgressStatus = 0.0
            rlOptionA.isClickable = true
            rlOptionB.isClickable = true
            rlOptionC.isClickable = true
            rlOptionD.isClickable = true

            attempts++

            rlOptionA.setBackgroundResource(R.drawable.ic_bar)
            // These lines, with the one for A above, restore the plain bar drawable and undo the
            // colour Show applied in the previous round.
            rlOptionB.setBackgroundResource(R.drawable.ic_bar)
            rlOptionC.setBackgroundResource(R.drawable.ic_bar)
            rlOptionD.setBackgroundResource(R.drawable.ic_bar)
            // With no cursor yet, as on the first round, or an empty one, a DictionaryTask with
            // argument 2 is started instead of building the question here.
            if (cursor != null && cursor!!.moveToFirst()) {
                getCurrentQuestion()
            } else {
                val refreshTask = DictionaryTask(2, this)
                refreshTask.execute()
            }
            flag = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = ProgressDialog(activity)
        loadingDialog.isIndeterminate = true
        loadingDialog.setMessage("Loading")

        // root is set in onCreateView, so every lookup here depends on that call having run first.
        val adView = root.findViewById<AdView>(R.id.adViewtest)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        val permission = requireContext()
        AppUtils.loadInterstitialAd(permission)
        tvQuestion = root.findViewById(R.id.tv_Test_Question)
        tvOptionA = root.findViewById(R.id.tv_Test_OptoinA)
        tvOptionB = root.findViewById(R.id.tv_Text_OptionB)
        tvOptionC = root.findViewById(R.id.tv_Text_OptionC)
        tvOptionD = root.findViewById(R.id.tv_Text_OptionD)
        tvTrue = root.findViewById(R.id.tv_Test_True)
        tvAttempts = root.findViewById(R.id.tv_Test_Timer)
        tvFalse = root.findViewById(R.id.tv_Test_False)
        simpleProgressBar = root.findViewById(R.id.progress_bar)
        circularProgressBar = root.findViewById(R.id.circle_view)
        rlOptionA = root.findViewById(R.id.ll_Opt_A)
        rlOptionB = root.findViewById(R.id.ll_Opt_B)
        rlOptionC = root.findViewById(R.id.ll_Opt_C)
        rlOptionD = root.findViewById(R.id.ll_Opt_D)
        // Both typefaces load the same asset file; the question gets one instance and the four
        // options share the other.
        val custom_font = Typeface.createFromAsset(requireContext().assets, "fonts/CerebriSansPro-Regular.otf")
        val custom_font1 = Typeface.createFromAsset(requireContext().assets, "fonts/CerebriSansPro-Regular.otf")
        tvQuestion.typeface = custom_font1
        tvOptionA.typeface = custom_font
        tvOptionB.typeface = custom_font
        tvOptionC.typeface = custom_font
        tvOptionD.typeface = custom_font
        tvTrue.text = correct.toString()
        tvFalse.text = incorrect.toString()

        // Each option gets its own listener, with indexes 0 to 3 matching A to D.
        rlOptionA.setOnClickListener(AnswerClickListener(this, 0))
        rlOptionB.setOnClickListener(AnswerClickListener(this, 1))
        rlOptionC.setOnClickListener(AnswerClickListener(this, 2))
        rlOptionD.setOnClickListener(AnswerClickListener(this, 3))
        // The first round starts as soon as the views and listeners are bound.
        startShuffle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val galleryViewModel =
            ViewModelProvider(this)[QuizViewModel::class.java]
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        // Every view the layout is required to contain, checked in this order
        val requiredIds = intArrayOf(
            R.id.adViewtest,
            R.id.circle_view,
            R.id.imageView2,
            R.id.imageView4,
            R.id.ll_Opt_A,
            R.id.ll_Opt_B,
            R.id.ll_Opt_C,
            R.id.ll_Opt_D,
            R.id.progress_bar,
            R.id.textView,
            R.id.textView6,
            R.id.tv_Test_False,
            R.id.tv_Test_OptoinA,
            R.id.tv_Test_Question,
            R.id.tv_Test_Timer,
            R.id.tv_Test_True,
            R.id.tv_Text_OptionB,
            R.id.tv_Text_OptionC,
            R.id.tv_Text_OptionD
        )
        // The first absent view stops inflation with a NullPointerException that carries its
        // resource name.
        for (id in requiredIds) {
            if (ViewBindings.findChildViewById<View>(view, id) == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        root = view as ConstraintLayout
        // These are the preferences from which getCurrentQuestion reads KEY.
        prefs = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        galleryViewModel.text.observe(viewLifecycleOwner) { }
        return root
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
