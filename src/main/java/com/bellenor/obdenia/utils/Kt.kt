/*
 * Stateless top-level helpers that turn app data into strings, filter autocomplete suggestions,
 * merge several LiveData sources into one computed LiveData, and size or measure views. Seat
 * classes become JSON text, and a version string is checked against a fixed one. Seat rows become
 * a comma list of wagons with marker entries, and train entries are joined into one string. No
 * function shares state with another. The only call order inside the file is toWagons calling
 * itself once.
 */
package com.bellenor.obdenia.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.bellenor.obdenia.activity.comments.dpToPx
import com.bellenor.obdenia.api.ApiAutocomplete
import com.bellenor.obdenia.api.ListBonus
import com.bellenor.obdenia.common.DirectionRouteSeat
import com.bellenor.obdenia.view.SeatClass
import com.google.common.collect.ImmutableList
import com.google.gson.Gson

/**
 * Each SeatClass becomes its own JSON object through a fresh Gson. The objects are joined with
 * joinToString's default ", ", so the result is not a JSON array, and an empty list gives "".
 */
fun List<SeatClass>.asStr(): String = joinToString { Gson().toJson(it) }

/**
 * Returns true only when the receiver is strictly above the fixed version. For example, "3.3.152"
 * and "3.10.0" give true, while "3.3.151" and "3.2.999" give false. A null receiver, or a part
 * that is not a number, gives false, and every call logs at error level.
 */
fun String?.isOutdated(): Boolean = this?.let { try {
    val actual = "3.3.151".split(".")
    val split = it.split(".").let { l ->
        Log.e("out", "check 3.3.151, $it, $l, $actual" )
        // Parts are compared as numbers, not text. "3.4.0" gives true from the second part. A
        // missing part that gets reached throws and is caught as false, but "4" alone is true
        // because the first test already passes.
        l[0].toInt() > actual[0].toInt() || (l[0].toInt() == actual[0].toInt() && l[1].toInt() > actual[1].toInt()) || (l[0].toInt() == actual[0].toInt() && l[1].toInt() == actual[1].toInt() && l[2].toInt() > actual[2].toInt()) }
    split
} catch (e: Exception) { false } } ?: false

/**
 * The match is a case-sensitive substring test, kept entries are joined by a bare "," with no
 * space, and no match gives "".
 */
fun ImmutableList<String>.toTrain(): String = filter { it.contains("train") }.joinToString(",")

@SuppressLint("DefaultLocale")
fun List<List<DirectionRouteSeat>>?.toWagons(withBus: Boolean = false): String {
    this ?: return ""

    val list = mutableListOf<String>()
    forEach { it.forEach {
        // The chain is null when the wagon is null or already collected, because list.add returns
        // true whenever it runs. Only then, and only while withBus is set, the fixed bus entry is
        // added once per such seat, so that entry can repeat.
        if (it.wagon?.takeIf { !list.contains(it) }?.let { list.add(it) } == null) {
            if (withBus) list.add("bus|MQ==")
        }
    } }
    // The first pass only tells whether any wagon exists; if one does, the whole walk is redone
    // with withBus true on a fresh list. For example, [[A, null, A]] first yields [A], then A
    // followed by the bus entry twice. If no seat has a wagon, "" is returned with no bus entry.
    return if (list.size > 0 && !withBus) this.toWagons(true) else list.joinToString(",")
}

@SuppressLint("DefaultLocale")
fun ImmutableList<ApiAutocomplete.ApiSuggestion>?.filter(): ImmutableList<ApiAutocomplete.ApiSuggestion> {
    this?: return ImmutableList.of()

    // The inner filter is the standard library one taking a predicate, and the kept items are
    // copied into a new ImmutableList.
    return ImmutableList.copyOf(filter { suggestion ->
        suggestion.query.isNullOrEmpty() || suggestion.placeName.run {
            // Only the first separator found is used, hyphen before space. For "Saint-Jean de Luz"
            // the pieces are "Saint" and "Jean de Luz", so the query "Luz" fails.
            // translatedPlaceName is consulted only when placeName has neither separator, and its
            // comma pieces are trimmed. Without a comma, the unqualified startsWith tests
            // placeName again.
            if (contains("-")) split("-").any { it.startsWith(suggestion.query, true) }
            else if (contains(" ")) split(" ").any { it.startsWith(suggestion.query, true) }
            else suggestion.translatedPlaceName.let { if (it.contains(",")) it.split(",").any { it.trim().startsWith(suggestion.query, true) }
                else startsWith(suggestion.query, true) }
        }
    })
}

/**
 * The result recomputes block whenever either source emits. MediatorLiveData observes its sources
 * only while the result itself has an active observer.
 */
fun <A,B, R> LiveData<A>.combineWith(liveData: LiveData<B>, block: (A?, B?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The emitted argument is ignored and each source's current value is read instead, so a source
    // that has not emitted yet arrives as null.
    result.addSource(this) {
        result.value = block.invoke(value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(value, liveData.value)
    }
    return result
}

/**
 * Same scheme with three sources: any one emitting reruns block with all three current values.
 */
fun <A,B,C, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>, block: (A?, B?, C?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(value, liveData.value, liveData2.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(value, liveData.value, liveData2.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(value, liveData.value, liveData2.value)
    }
    return result
}

/**
 * Four-source version of the same scheme.
 */
fun <A,B,C,D, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>,
                                         liveData3: LiveData<D>, block: (A?, B?, C?, D?) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) {
        result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData2) {
        result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value)
    }
    result.addSource(liveData3) {
        result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value)
    }
    return result
}

/**
 * Five-source version of the same scheme.
 */
fun <A,B,C,D,E, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>,
 liveData3: LiveData<D>, liveData4: LiveData<E>, block: (A?, B?, C?, D?, E?) -> R): LiveData<R> {
  val result = MediatorLiveData<R>()
  result.addSource(this) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
  }
  result.addSource(liveData) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
  }
  result.addSource(liveData2) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
  }
  result.addSource(liveData3) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
  }
  result.addSource(liveData4) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value)
  }
  return result
}

/**
 * Six-source version of the same scheme.
 */
fun <A,B,C,D,E,F, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>,
 liveData3: LiveData<D>, liveData4: LiveData<E>, liveData5: LiveData<F>, block: (A?, B?, C?, D?, E?, F?) -> R): LiveData<R> {
  val result = MediatorLiveData<R>()
  result.addSource(this) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  result.addSource(liveData) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  result.addSource(liveData2) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  result.addSource(liveData3) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  result.addSource(liveData4) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  result.addSource(liveData5) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value)
  }
  return result
}

/**
 * Seven-source version of the same scheme.
 */
fun <A,B,C,D,E,F,G, R> LiveData<A>.combineWith(liveData: LiveData<B>, liveData2: LiveData<C>,
 liveData3: LiveData<D>, liveData4: LiveData<E>, liveData5: LiveData<F>, liveData6: LiveData<G>,
 block: (A?, B?, C?, D?, E?, F?, G?) -> R): LiveData<R> {
  val result = MediatorLiveData<R>()
  result.addSource(this) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData2) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData3) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData4) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData5) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  result.addSource(liveData6) {
    result.value = block.invoke(value, liveData.value, liveData2.value, liveData3.value, liveData4.value, liveData5.value, liveData6.value)
  }
  return result
}

/**
 * The activity is only checked for null and is not used inside run. The height is 57.5 dp
 * converted by dpToPx times the bonus count, so four bonuses give the pixels for 230 dp. A null
 * list gives 0f, while a null activity gives the Int 0, so the result type is a common number
 * supertype.
 */
fun getListHeight(ctx: Activity?, bonusList: List<ListBonus>?) =
        ctx?.run { 57.5f.dpToPx() * (bonusList?.size ?: 0) } ?: 0

/**
 * Fills outMetrics in place. From API 30 the real display size, including system bars, is used,
 * and nothing is filled when the activity has no display. Older versions use getMetrics, which
 * excludes decorations, so sizes can differ by version.
 */
private fun getMetrics(ctx: Activity, outMetrics: DisplayMetrics) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    ctx.display?.getRealMetrics(outMetrics)
} else {
    @Suppress("DEPRECATION")
    ctx.windowManager.defaultDisplay.getMetrics(outMetrics)
}
