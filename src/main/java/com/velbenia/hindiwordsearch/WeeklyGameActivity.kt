/*
 * Fetches one page of weekly games from the content server on a background thread, turns each JSON
 * entry into a map with "GameID", "Name" and "Category", and appends it to gameList. Once that
 * fetch returns, the UI thread binds gameList to the list view and opens GameEnActivity for a
 * tapped row. gameList, pageNumber and loadingDialog are shared between onCreate, the worker
 * thread and loadGames, so gameList and loadingDialog must be set before loadGames runs.
 */
package com.velbenia.hindiwordsearch

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import c.c.b.d.a.i
import app.ui.BannerAdLoader
import app.ui.WeeklyGameAdListener
import app.ui.WeeklyGameAdapter
import app.ui.WeeklyGamesScrollListener
import app.ui.effects.GameUtils
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class WeeklyGameActivity : AppCompatActivity() {
    lateinit var analytics: FirebaseAnalytics
    /**
     * The adapter and the click handler read this same list, so rows appended by loadGames become
     * the entries that row positions index into.
     */
    lateinit var gameList: ArrayList<HashMap<String, String>>
    lateinit var gameListView: ListView
    lateinit var loadingDialog: ProgressDialog
    lateinit var gameAdapter: WeeklyGameAdapter

    lateinit var bannerContainer: FrameLayout
    @JvmField var adView: i? = null

    /**
     * loadGames increments this on every call, so after the first load with pageNo 1 it holds 2.
     */
    @JvmField var pageNumber = 1

    companion object {
        /** The content server's address, for the game list (type=1) and a game's words (type=2). */
        const val CONTENT_URL = "http://wordsearch.example/HWSContent/Content/values"

        @JvmStatic
        fun loadGames (activity: WeeklyGameActivity, pageNo: Int) {
            // The counter advances before the request, so it moves on even when the load fails.
            activity.pageNumber++
            val client = OkHttpClient()
            val urlBuilder = CONTENT_URL.toHttpUrl().newBuilder()

            urlBuilder.addQueryParameter("type", "1")
            urlBuilder.addQueryParameter("pgNo", pageNo.toString())

            val url = urlBuilder.build()
            val request = Request.Builder().url(url).build()

            // On IO and JSON failures gameList keeps whatever it held; the loading dialog closes
            // and a message says the games could not be loaded.
            try {
                val response: Response = client.newCall(request).execute()

                // The whole body is read as one string; text that is not a JSON object throws
                // JSONException, which is caught below.
                val jsonObject = JSONObject((response.body!!.string()))
                // org.json's getJSONArray throws JSONException when "GamesList" is absent or not
                // an array.
                val gamesList = jsonObject.getJSONArray("GamesList")
                if(gamesList != null) {
                    activity.loadingDialog.dismiss()
                    // Entries are appended rather than replacing the list, so each page extends
                    // the earlier ones.
                    for (i in 0 until gamesList.length()) {
                        val game = gamesList.getJSONObject(i)
                        // A missing key throws JSONException, which ends the loop but keeps the
                        // entries already added.
                        val id = game.getString("GameID")
                        val name = game.getString("Name")
                        val category = game.getString("Category")
                        val weeklyGame = HashMap<String, String>()

                        weeklyGame["GameID"] = id
                        weeklyGame["Name"] = name
                        weeklyGame["Category"] = category

                        activity.gameList.add(weeklyGame)
                    }
                }
            } catch (e: IOException) {
                showLoadError(activity)
            } catch (e: JSONException) {
                showLoadError(activity)
            }
        }

        /**
         * Posted to the UI thread because loadGames runs on a worker thread, while the dialog and
         * Toast need the main thread.
         */
        private fun showLoadError(activity: WeeklyGameActivity) {
            activity.runOnUiThread {
                activity.loadingDialog.dismiss()
                Toast.makeText(activity, R.string.games_not_loaded, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_game)

        MobileAds.initialize(this, WeeklyGameAdListener(this))

        bannerContainer = findViewById(R.id.weeklyListBanner_AdViewContainer)
        bannerContainer.post(BannerAdLoader(this))

        loadingDialog = ProgressDialog(this)
        loadingDialog.setMessage("Loading...")
        // The dialog stays up on outside taps until loadGames or showLoadError dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.show()

        analytics = FirebaseAnalytics.getInstance(applicationContext)
        analytics.logEvent("telugu_weekly_game_list", null)

        gameList = ArrayList()

        gameListView = findViewById(R.id.lv_WeeklyGame)

        // The adapter is built only after loadGames returns, on success or failure, so a failed
        // load leaves an empty list bound.
        val thread = Thread(Runnable {
            loadGames(this, 1)

            runOnUiThread(Runnable {
                gameAdapter = WeeklyGameAdapter(this, gameList)

                gameListView.adapter = gameAdapter
                gameListView.setOnScrollListener(WeeklyGamesScrollListener(this))
                gameListView.setOnItemClickListener(object: AdapterView.OnItemClickListener {
                    override fun onItemClick(arg0: AdapterView<*>?, v: View, position: Int, arg3: Long) {
                        // position indexes gameList directly, which matches the adapter because
                        // both use the same list.
                        val gameId = gameList[position]["GameID"]

                        GameUtils.playPlayClick(v, this@WeeklyGameActivity)
                        // This shared flag is set before the game screen starts.
                        GameUtils.weeklyGame = true
                        val gameIntent = Intent(this@WeeklyGameActivity, GameEnActivity::class.java)
                        gameIntent.putExtra("time_mode", "no_timer")
                        gameIntent.putExtra("GameID", gameId)
                        startActivity(gameIntent)
                    }
                })
            })
        })
        thread.start()
    }

    override fun onDestroy() {
        // The ?. calls do nothing while adView is still null.
        adView?.a()
        super.onDestroy()
    }

    override fun onPause() {
        adView?.c()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        adView?.d()
    }
}
