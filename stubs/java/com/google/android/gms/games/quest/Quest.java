// Stand-in for Google Play services 7.x Games: a quest.
package com.google.android.gms.games.quest;

public interface Quest {
}
