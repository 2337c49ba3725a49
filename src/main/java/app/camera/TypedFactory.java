/*
 * Implements several unrelated factory and callback interfaces in one class, with the int type
 * choosing which object createExtractors and fromBundle build. The other methods ignore type: one
 * notifies player listeners of a processed seek, one supplies camera preview surfaces, one makes
 * data readers, one ranks codecs and one maps Wi-Fi scan results to their BSSID. Shared instances
 * exist for several types, and the public constructor accepts any value.
 */
package app.camera;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import ads.AdSchedule;

import basic.BasicExtractor;

import codec.CodecDescriptor;
import codec.CodecSelection;

import collect.ArrayFixedList;
import collect.FixedList;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import extractor.ContainerExtractor;
import extractor.ExtractorFactories;
import extractor.ExtractorFactory;

import fragmented.FragmentedExtractor;

import function.Mapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.Bundleable;
import player.MediaEntry;
import player.MediaTimeline;
import com.google.android.exoplayer2.PlaybackParameters;
import player.PlayerEvents;

import primitives.IntLists;

import selection.TrackOverride;

import source.MediaTrackGroup;

import stream.StreamExtractor;

import upstream.DataReader;
import upstream.DefaultDataReader;

import util.BundleableUtil;
import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.video.VideoSize;

public final class TypedFactory implements Preview.SurfaceProvider, ListenerSet.Event, Bundleable.Creator, ExtractorFactory, CodecSelection.PriorityProvider, DataReader.Factory, Mapper {
   // Selects which variant the type-dependent methods produce.
   public final int type;
   public static final TypedFactory ZERO = new TypedFactory(0);
   public static final TypedFactory ONE = new TypedFactory(1);
   public static final TypedFactory TWO = new TypedFactory(2);
   public static final TypedFactory SEVEN = new TypedFactory(7);
   public static final TypedFactory EIGHT = new TypedFactory(8);
   public static final TypedFactory NINE = new TypedFactory(9);
   public static final TypedFactory TEN = new TypedFactory(10);

   /**
    * Each listener handed to this event must be a PlayerEvents.Listener, otherwise the cast throws
    * ClassCastException.
    */
   @Override
   public void invoke(Object listener) {
      ((PlayerEvents.Listener)listener).onSeekProcessed();
   }

   @Override
   public void onSurfaceRequested(SurfaceRequest request) {
      // The texture is sized to the requested resolution and detached from the current GL context
      // before being wrapped in a Surface.
      SurfaceTexture texture = new SurfaceTexture(0);
      texture.setDefaultBufferSize(request.getResolution().getWidth(), request.getResolution().getHeight());
      texture.detachFromGLContext();
      Surface surface = new Surface(texture);
      // With the direct executor, the release callback runs on the thread that completes the
      // request, and it releases this Surface and texture pair once the camera is done with it.
      request.provideSurface(surface, CameraXExecutors.directExecutor(), new SurfaceReleaseCallback(surface, texture));
   }

   @Override
   public DataReader createDataSource() {
      // Each call returns a fresh reader; none is shared.
      return new DefaultDataReader();
   }

   @Override
   public ContainerExtractor[] createExtractors() {
      switch(this.type) {
      case 5:
         return new ContainerExtractor[]{new BasicExtractor(0)};
      case 6:
         return new ContainerExtractor[]{new FragmentedExtractor(0, null, null, Collections.emptyList())};
      default:
         // Types other than 5 and 6, including every shared instance, get a single
         // StreamExtractor.
         return new ContainerExtractor[]{new StreamExtractor(0)};
      }
   }

   @Override
   public ContainerExtractor[] createExtractors(Uri uri, Map map) {
      // Defers to ExtractorFactories, passing this factory along with the URI and map.
      return ExtractorFactories.createExtractors(this, uri, map);
   }

   @Override
   public int getCodecPriority(Object codec) {
      CodecDescriptor descriptor = (CodecDescriptor)codec;
      Pattern pattern = CodecSelection.CODEC_PATTERN;
      String name = descriptor.name;
      byte priority;
      // Names starting with OMX.google or c2.android score 1, and OMX.MTK.AUDIO.DECODER.RAW scores
      // -1 only below API 26 (O); all others score 0. For example, c2.android.aac.decoder gives 1,
      // while the MTK name gives -1 on API 25 but 0 on API 26.
      if(!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
         if(Util.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            priority = -1;
         } else {
            priority = 0;
         }
      } else {
         priority = 1;
      }

      return priority;
   }

   @Override
   public Object apply(Object result) {
      // Each input must be a ScanResult; its BSSID string is returned as is.
      return ((ScanResult)result).BSSID;
   }

   @Override
   public Bundleable fromBundle(Bundle bundle) {
      switch(this.type) {
      case 2:
         MediaEntry.Clip.Builder builder = new MediaEntry.Clip.Builder();
         long start = bundle.getLong(MediaEntry.Clip.keyForField(0), 0L);
         boolean endValid = false;
         boolean startValid;
         // Start defaults to 0 when absent and must be non-negative; a negative value fails
         // checkArgument with IllegalArgumentException.
         if(start >= 0L) {
            startValid = true;
         } else {
            startValid = false;
         }

         Assertions.checkArgument(startValid);
         builder.startPositionMs = start;
         long end = bundle.getLong(MediaEntry.Clip.keyForField(1), Long.MIN_VALUE);
         // Long.MIN_VALUE, which is also the default when the key is absent, stands for an unset
         // end and passes; any other end must be non-negative, so -1 is rejected.
         if(end == Long.MIN_VALUE || end >= 0L) {
            endValid = true;
         }

         Assertions.checkArgument(endValid);
         builder.endPositionMs = end;
         builder.relativeToLiveWindow = bundle.getBoolean(MediaEntry.Clip.keyForField(2), false);
         builder.relativeToDefaultPosition = bundle.getBoolean(MediaEntry.Clip.keyForField(3), false);
         builder.startsAtKeyFrame = bundle.getBoolean(MediaEntry.Clip.keyForField(4), false);
         return builder.build();
      case 3:
         PlaybackParameters defaults = PlaybackParameters.DEFAULT;
         // A missing speed or pitch falls back to 1.0, so an empty bundle yields speed 1 and pitch
         // 1.
         float speed = bundle.getFloat(Util.intToStringMaxRadix(0), 1.0F);
         float pitch = bundle.getFloat(Util.intToStringMaxRadix(1), 1.0F);
         return new PlaybackParameters(speed, pitch);
      case 4:
         FixedList windows = MediaTimeline.fromBundleList(MediaTimeline.WindowEntry.CREATOR, BundleableUtil.getBundleList(bundle, MediaTimeline.keyForField(0)));
         FixedList periods = MediaTimeline.fromBundleList(MediaTimeline.PeriodEntry.CREATOR, BundleableUtil.getBundleList(bundle, MediaTimeline.keyForField(1)));
         int[] shuffledIndices = bundle.getIntArray(MediaTimeline.keyForField(2));
         // Without stored shuffle indices the order is the identity over the windows; for example,
         // three windows give [0, 1, 2].
         if(shuffledIndices == null) {
            int windowCount = ((ArrayFixedList)windows).size;
            shuffledIndices = new int[windowCount];

            for(int index = 0; index < windowCount; ++index) {
               shuffledIndices[index] = index;
            }
         }

         return new MediaTimeline.RestoredTimeline(windows, periods, shuffledIndices);
      case 9:
         // An absent time reads as 0 and an absent count as C.LENGTH_UNSET.
         long timeUs = bundle.getLong(AdSchedule.AdSlot.keyForField(0));
         int count = bundle.getInt(AdSchedule.AdSlot.keyForField(1), C.LENGTH_UNSET);
         ArrayList uriList = bundle.getParcelableArrayList(AdSchedule.AdSlot.keyForField(2));
         int[] states = bundle.getIntArray(AdSchedule.AdSlot.keyForField(3));
         long[] durations = bundle.getLongArray(AdSchedule.AdSlot.keyForField(4));
         long resumeOffsetUs = bundle.getLong(AdSchedule.AdSlot.keyForField(5));
         boolean serverSideInserted = bundle.getBoolean(AdSchedule.AdSlot.keyForField(6));
         // Absent states, URIs or durations become empty arrays, so the AdSlot never receives null
         // for them.
         int[] stateArray = states == null ? new int[0] : states;
         Uri[] uris = uriList == null ? new Uri[0] : (Uri[])uriList.toArray(new Uri[0]);
         long[] durationArray = durations == null ? new long[0] : durations;
         return new AdSchedule.AdSlot(timeUs, count, stateArray, uris, durationArray, resumeOffsetUs, serverSideInserted);
      case 10:
         Bundleable.Creator<TrackOverride> overrideCreator = TrackOverride.CREATOR;
         Bundle groupBundle = bundle.getBundle(Util.intToStringMaxRadix(0));
         // Both the group bundle and the track indices are required; if either key is missing,
         // requireNonNull throws NullPointerException.
         Objects.requireNonNull(groupBundle);
         MediaTrackGroup group = MediaTrackGroup.CREATOR.fromBundle(groupBundle);
         int[] trackIndices = bundle.getIntArray(Util.intToStringMaxRadix(1));
         Objects.requireNonNull(trackIndices);
         // An empty index array maps to the shared empty list; otherwise the array is wrapped in
         // an IntLists.ArrayView.
         List trackList = trackIndices.length == 0 ? Collections.emptyList() : new IntLists.ArrayView(trackIndices);
         return new TrackOverride(group, trackList);
      default:
         // An empty bundle gives width 0, height 0, rotation 0 and pixel ratio 1.0.
         int width = bundle.getInt(Util.intToStringMaxRadix(0), 0);
         int height = bundle.getInt(Util.intToStringMaxRadix(1), 0);
         int rotationDegrees = bundle.getInt(Util.intToStringMaxRadix(2), 0);
         float pixelRatio = bundle.getFloat(Util.intToStringMaxRadix(3), 1.0F);
         return new VideoSize(width, height, rotationDegrees, pixelRatio);
      }
   }

   public TypedFactory(int type) {
      this.type = type;
   }
}
