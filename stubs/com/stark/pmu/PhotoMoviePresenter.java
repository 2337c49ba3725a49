/* Stand-in for the maker's photo-movie presenter (not served). The GL preview is not rebuilt (see GLMovieRenderer);
 * the photos are checked as they load, and saveVideo makes the real video with Debian's ffmpeg program: each photo
 * fitted into a 540x960 frame for 3 s, the movie type's transition between photos (1 s), the renderer's filter, and
 * the music looped and cut to the video's length. Callbacks come on the main thread. */
package com.stark.pmu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.stark.photomovie.PhotoMovieFactory.PhotoMovieType;
import com.stark.photomovie.filter.MovieFilter;
import com.stark.photomovie.render.GLMovieRenderer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoMoviePresenter {

    public interface SaveListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(boolean success, String cachePath);
    }

    private static final int PHOTO_SECONDS = 3, TRANSITION_SECONDS = 1;
    private static final String FIT = "scale=540:960:force_original_aspect_ratio=decrease:force_divisible_by=2,pad=540:960:-1:-1,setsar=1,format=yuv420p";

    public GLMovieRenderer movieRenderer;
    public PhotoMovieType movieType = PhotoMovieType.SCALE_TRANS;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PhotoMovieView view;
    private List<String> photos = new ArrayList<>();
    private volatile Uri music;
    private volatile Process process;
    private volatile boolean released;

    public PhotoMoviePresenter(Context context, PhotoMovieView view) {
        this.context = context.getApplicationContext();
        this.view = view;
    }

    public void attach(PhotoMovieView view) {
        this.view = view;
        movieRenderer = new GLMovieRenderer();
    }

    /** The uri of the "no music" entry ends in resource id 0: the movie is then silent. */
    public void setMusic(Uri uri) {
        music = uri;
    }

    public void setTransition(PhotoMovieType type) {
        movieType = type;
    }

    /** Loads the photos' headers in turn; one that does not decode as an image fails the movie. */
    public void setPhotoPaths(List<String> paths) {
        photos = new ArrayList<>(paths);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        for (int i = 0; i < photos.size(); i++) {
            view.onPreparingPhoto((float) i / photos.size());
            options.outWidth = -1;
            BitmapFactory.decodeFile(photos.get(i), options);
            if (options.outWidth <= 0) {
                view.onPreparedError();
                return;
            }
        }
        view.onPreparedPhoto(0, photos.size());
    }

    public void saveVideo(SaveListener listener) {
        listener.onStart();
        File out = new File(context.getCacheDir(), "photoMovie/" + System.currentTimeMillis() + ".mp4");
        List<String> shots = new ArrayList<>(photos);
        Uri song = music;
        PhotoMovieType type = movieType;
        MovieFilter filter = movieRenderer == null ? null : movieRenderer.filter;
        new Thread(() -> {
            boolean ok = render(shots, song, type, filter, out, listener);
            if (!released) main.post(() -> listener.onFinish(ok, out.getPath()));
        }).start();
    }

    public void release() {
        released = true;
        Process running = process;
        if (running != null) running.destroy();
    }

    private boolean render(List<String> shots, Uri song, PhotoMovieType type, MovieFilter filter, File out, SaveListener listener) {
        out.getParentFile().mkdirs();
        File track = new File(out.getPath() + ".music");
        int n = shots.size();
        double total = n * PHOTO_SECONDS - (n - 1) * TRANSITION_SECONDS;
        try {
            List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-nostats", "-progress", "pipe:1"));
            StringBuilder graph = new StringBuilder();
            for (int i = 0; i < n; i++) {
                cmd.addAll(Arrays.asList("-loop", "1", "-framerate", "25", "-t", String.valueOf(PHOTO_SECONDS), "-i", shots.get(i)));
                graph.append('[').append(i).append(":v]").append(FIT).append("[p").append(i).append("];");
            }
            String last = "[p0]";
            for (int i = 1; i < n; i++) {
                graph.append(last).append("[p").append(i).append("]xfade=transition=").append(type.xfade)
                        .append(":duration=").append(TRANSITION_SECONDS).append(":offset=").append(i * (PHOTO_SECONDS - TRANSITION_SECONDS))
                        .append("[x").append(i).append("];");
                last = "[x" + i + "]";
            }
            graph.append(last).append(filter == null ? "null" : filter.graph).append("[v]");
            cmd.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
            if (copyMusic(song, track)) {
                cmd.addAll(cmd.indexOf("-filter_complex"), Arrays.asList("-stream_loop", "-1", "-i", track.getPath()));
                cmd.addAll(Arrays.asList("-map", n + ":a", "-c:a", "aac"));
            }
            cmd.addAll(Arrays.asList("-t", String.valueOf(total), "-c:v", "libx264", "-preset", "veryfast", "-pix_fmt", "yuv420p", out.getPath()));
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && !line.endsWith("N/A") && !released) {
                        int percent = (int) Math.min(99, Long.parseLong(line.substring(12)) / (total * 10_000));
                        main.post(() -> listener.onProgress(percent));
                    }
                }
            }
            boolean ok = process.waitFor() == 0 && out.length() > 0;
            if (!ok) out.delete();
            return ok;
        } catch (IOException | InterruptedException | RuntimeException e) {
            out.delete();
            return false;
        } finally {
            track.delete();
            process = null;
        }
    }

    private boolean copyMusic(Uri song, File track) throws IOException {
        if (song == null || "0".equals(song.getLastPathSegment())) return false;
        try (InputStream in = context.getContentResolver().openInputStream(song)) {
            Files.copy(in, track.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return true;
    }
}
