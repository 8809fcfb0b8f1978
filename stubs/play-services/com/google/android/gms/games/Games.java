/*
 * Stand-in for Google Play services, which no registry here serves: only the members that the
 * launcher and its helpers call. There is no ad network, Play Games server or Google+ here.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Keeps the scores submitted and the achievements unlocked, as the Play Games server would. */
public final class Games {
	public static final LeaderboardsClient Leaderboards = new LeaderboardsClient();
	public static final AchievementsClient Achievements = new AchievementsClient();

	public static final class LeaderboardsClient {
		/** The best score submitted to each leaderboard. */
		public final Map<String, Long> scores = new HashMap<>();

		public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			if (client.isConnected()) {
				scores.merge(leaderboardId, score, Math::max);
			}
		}

		public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static final class AchievementsClient {
		public final Set<String> unlocked = new HashSet<>();

		public void unlock(GoogleApiClient client, String achievementId) {
			if (client.isConnected()) {
				unlocked.add(achievementId);
			}
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
