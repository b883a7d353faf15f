// Stand-in for Google Play services 7.x Games: an invitation to a game; freeze() gives a copy that
// outlives its buffer.
package com.google.android.gms.games.multiplayer;

public interface Invitation {
    Invitation freeze();
}
