// Stand-in for Google Play services 7.x Games: a leaderboard.
package com.google.android.gms.games.leaderboard;

public interface Leaderboard {
}
