/* Stand-in for bottomtrackviewlib's track modes (the library is not served): only the modes the app picks. */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {
    public enum ClipVideoMode { OPERATION }

    public enum ClipMode { CLIP }
}
