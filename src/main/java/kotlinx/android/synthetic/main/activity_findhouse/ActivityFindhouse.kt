/* Stands in for the accessors kotlin-android-extensions generated for layout activity_findhouse. */
package kotlinx.android.synthetic.main.activity_findhouse

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evdara.bbzf.R
import com.example.smith.mytools.rangeseekbar.RangeSeekBar

/**
 * Each property is an extension on any Activity that calls findViewById with the matching R.id
 * every time it is read. Nothing is cached, so the lookup runs again on each access, and it only
 * finds the view after setContentView has placed a layout that holds these ids.
 */
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_back: TextView get() = findViewById(R.id.tv_back)
val Activity.btn_house1: Button get() = findViewById(R.id.btn_house1)
val Activity.btn_house2: Button get() = findViewById(R.id.btn_house2)
val Activity.btn_looktime1: Button get() = findViewById(R.id.btn_looktime1)
val Activity.btn_looktime2: Button get() = findViewById(R.id.btn_looktime2)
val Activity.btn_house_type1: Button get() = findViewById(R.id.btn_house_type1)
val Activity.btn_house_type2: Button get() = findViewById(R.id.btn_house_type2)
val Activity.btn_house_type3: Button get() = findViewById(R.id.btn_house_type3)
val Activity.btn_house_type4: Button get() = findViewById(R.id.btn_house_type4)
val Activity.btn_house_type5: Button get() = findViewById(R.id.btn_house_type5)
val Activity.btn_house_type6: Button get() = findViewById(R.id.btn_house_type6)
val Activity.btn_smsnumb: Button get() = findViewById(R.id.btn_smsnumb)
val Activity.btn_sub: Button get() = findViewById(R.id.btn_sub)
val Activity.edt_phone: EditText get() = findViewById(R.id.edt_phone)
val Activity.edt_smsnumb: EditText get() = findViewById(R.id.edt_smsnumb)
val Activity.edt_specail: EditText get() = findViewById(R.id.edt_specail)
/**
 * Typed as this code's two-thumb RangeSeekBar, not the platform SeekBar; its values come back
 * through OnRangeChangedListener.
 */
val Activity.seekbar: RangeSeekBar get() = findViewById(R.id.seekbar)
val Activity.tv_money_hint: TextView get() = findViewById(R.id.tv_money_hint)
/**
 * The support-library RecyclerView, matching the android.support classes used by the rest of this
 * code.
 */
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.tv_areas: TextView get() = findViewById(R.id.tv_areas)
