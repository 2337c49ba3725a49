/*
 * Stand-in for EpMedia's EpEditor (EpMedia is not served): each edit is handed to the ffmpeg
 * program of Debian's package, with the command line built from the call's arguments. It runs on
 * a worker thread; the listener hears progress and the result from there.
 */
package VideoHandle;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EpEditor {

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Draws the video's pictures over it into the output; the sound is copied. */
    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder graph = new StringBuilder();
        String last = "0:v";
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw draw = video.draws.get(i);
            args.addAll(Arrays.asList("-i", draw.picPath));
            graph.append('[').append(i + 1).append(":v]scale=").append((int) draw.width).append(':').append((int) draw.height);
            if (draw.rotate != 0) graph.append(",rotate=").append(draw.rotate).append("*PI/180:c=none");
            graph.append("[p").append(i).append("];[").append(last).append("][p").append(i).append("]overlay=")
                    .append(draw.x).append(':').append(draw.y).append("[v").append(i).append("];");
            last = "v" + i;
        }
        if (graph.length() > 0) {
            args.addAll(Arrays.asList("-filter_complex", graph.substring(0, graph.length() - 1)));
            last = "[" + last + "]";
        }
        args.addAll(Arrays.asList("-map", last, "-map", "0:a?", "-c:a", "copy", output.outPath));
        execCmd(args, 0, listener);
    }

    /**
     * Puts the audio file (repeated as needed) under the video as its sound, at audioVolume; the
     * video's own sound, where it has one, stays mixed in at videoVolume unless that is 0. The
     * sound ends with the picture.
     */
    public static void music(String videoIn, String audioIn, String output, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        new Thread(() -> {
            String music = "[1:a]volume=" + audioVolume;
            String graph = videoVolume > 0 && !ffprobe(videoIn, "-select_streams", "a", "-show_entries", "stream=index").isEmpty()
                    ? "[0:a]volume=" + videoVolume + "[a0];" + music + "[a1];[a0][a1]amix=inputs=2:duration=longest[a]"
                    : music + "[a]";
            // the picture's length, or the file's where its stream gives none; the mix (its
            // own sound may be longer or shorter) and the looped music are cut there
            String seconds = ffprobe(videoIn, "-select_streams", "v:0", "-show_entries", "stream=duration");
            if (!seconds.matches("[0-9.]+")) seconds = ffprobe(videoIn, "-show_entries", "format=duration");
            List<String> args = new ArrayList<>(Arrays.asList("-i", videoIn, "-stream_loop", "-1", "-i", audioIn,
                    "-filter_complex", graph, "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac"));
            args.addAll(seconds.matches("[0-9.]+") ? Arrays.asList("-t", seconds) : Arrays.asList("-shortest"));
            args.add(output);
            run(args, 0, listener);
        }).start();
    }

    /** What ffprobe prints of the file for these options, as bare values; empty when it fails. */
    static String ffprobe(String path, String... options) {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-of", "csv=p=0", path));
        try {
            Process process = new ProcessBuilder(command).start();
            String out = new String(process.getInputStream().readAllBytes()).trim();
            return process.waitFor() == 0 ? out : "";
        } catch (IOException | InterruptedException e) {
            return "";
        }
    }

    /**
     * Runs ffmpeg with these arguments (the output last). Progress is the time written over
     * outMs, or over the first input's duration when outMs is 0.
     */
    public static void execCmd(List<String> args, long outMs, OnEditorListener listener) {
        new Thread(() -> run(args, outMs, listener)).start();
    }

    /** execCmd's work, on the calling thread. */
    static void run(List<String> args, long outMs, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-hide_banner"));
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Reader reader = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            long total = outMs;
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (total <= 0) total = millis(line, "Duration: ");
                long done = millis(line, "time=");
                if (total > 0 && done > 0) listener.onProgress(Math.min(1f, done / (float) total));
                line.setLength(0);
            }
            if (process.waitFor() == 0) listener.onSuccess();
            else listener.onFailure();
        } catch (IOException | InterruptedException e) {
            listener.onFailure();
        }
    }

    /** The hh:mm:ss.xx time after key in ffmpeg's log line, in ms; 0 when there is none. */
    static long millis(CharSequence line, String key) {
        String text = line.toString();
        int at = text.indexOf(key);
        if (at < 0) return 0;
        String[] hms = text.substring(at + key.length()).split("[ ,]")[0].split(":");
        try {
            return hms.length != 3 ? 0 : (long) (1000 * (Integer.parseInt(hms[0]) * 3600
                    + Integer.parseInt(hms[1]) * 60 + Double.parseDouble(hms[2])));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
