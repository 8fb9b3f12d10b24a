/*
 * Adapts an ad network to a key-value bridge. Incoming calls arrive through call as a ValueSet,
 * are converted to a SparseArray and routed to applyFunction, and outgoing requests are
 * SparseArrays passed to handler. When the code is 8241, applyFunction builds an AdConfig from
 * nested arrays in the request, stores it, and replaces handler with a wrapper around the object
 * under cache key 8011. It then either sends handler a bidding request or calls the subclass's
 * loadAd. Many other methods send one request code to handler and return its reply, falling back
 * to false, "" or null, or doing nothing, while handler is null.
 */
package mediation.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import ads.config.AdConfig;

import androidx.core.content.b_2;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import adapter.AdapterBase;
import convert.CallbackFactory;
import convert.ValueSetConverter;

import values.ValueReader;

import vector.paths.HttpStatementFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

public abstract class AdCallbackHolder extends AdapterBase implements Bridge
{

    /**
     * 1 from the two-argument constructor, 0 from the no-argument one; get returns null in mode 0.
     */
    public final int mode;
    /**
     * Receives every outgoing request; the 8241 branch replaces it.
     */
    public Function handler;
    /**
     * The most recent AdConfig; getConfigId reads its label.
     */
    public AdConfig config;

    public AdCallbackHolder( AdConfig config, Function function )
    {
        mode = 1;
        handler = function;
        this.config = config;
    }

    public AdCallbackHolder()
    {
        mode = 0;
    }

    /**
     * Fallback reached by every code, 8241 included, after its work. The base returns null;
     * subclasses can override it to answer other codes.
     */
    public Object applyDefault( int i, SparseArray sparseArray, Class cls )
    {
        return null;
    }

    @Override
    public Object applyFunction( int i, SparseArray sparseArray, Class cls )
    {
        Map options;

        if( i == 8241 )
        {
            // The Context under key 8009 is handed to loadAd later in this branch.
            Context context = (Context)ValueReader.read( sparseArray.get( 8009 ), Context.class, null );
            // A fresh AdConfig is built for each call, so nothing from an earlier call carries
            // over.
            AdConfig config = new AdConfig( 0 );
            // Key 8424 holds the outer array. When it is absent, cache, settings and options are
            // not assigned here and the whole block of reads is skipped.
            SparseArray sparseArray2 = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray.get( 8424 ), Object.class, null ) );

            if( sparseArray2 != null )
            {
                config.cache = sparseArray2;
                // Settings come from key 8089, either inside the array under 8090 or, when that is
                // missing, directly in the outer array. Options are key 8443 inside settings.
                SparseArray sparseArray3 = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray2.get( 8090 ), Object.class, null ) );

                if( sparseArray3 != null )
                {
                    sparseArray3 = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray3.get( 8089 ), Object.class, null ) );
                    config.settings = sparseArray3;

                    if( sparseArray3 != null )
                    {
                        config.options = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray3.get( 8443 ), Object.class, null ) );
                    }
                }
                else
                {
                    sparseArray3 = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray2.get( 8089 ), Object.class, null ) );
                    config.settings = sparseArray3;

                    if( sparseArray3 != null )
                    {
                        config.options = ValueSetConverter.toSparseArray( ValueReader.read( sparseArray3.get( 8443 ), Object.class, null ) );
                    }
                }

                // The values below are read but not used

                SparseArray sparseArray3_ = config.settings;
                SparseArray sparseArray4 = config.options;

                Boolean bool;
                Integer int1;
                Float fitW;
                Float fitH;

                Objects.toString( config.hasCache() ? ValueReader.read( sparseArray2.get( 8011 ), Object.class, null ) : null );

                // config.prepare is reached only when key 8424 yielded an array.
                config.prepare();

                if( config.hasCache() )
                {
                    String value = (String)ValueReader.read( sparseArray2.get( 4 ), String.class, null );
                }

                if( sparseArray3_ != null )
                {
                    String value = (String)ValueReader.read( sparseArray3_.get( 15 ), String.class, null );
                }

                if( sparseArray3_ != null )
                {
                    int1 = (Integer)ValueReader.read( sparseArray3_.get( 13 ), Integer.class, 0 );
                    int1.intValue();
                }

                config.getAdWidth();
                config.getAdHeight();

                if( sparseArray3_ != null )
                {
                    fitW = (Float)ValueReader.read( sparseArray3_.get( 10 ), Float.class, 0f );
                    fitW.floatValue();
                }

                if( sparseArray3_ != null )
                {
                    fitH = (Float)ValueReader.read( sparseArray3_.get( 9 ), Float.class, 0f );
                    fitH.floatValue();
                }

                config.isTracking();

                if( sparseArray4 != null )
                {
                    bool = (Boolean)ValueReader.read( sparseArray4.get( 8445 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                if( sparseArray4 != null )
                {
                    bool = (Boolean)ValueReader.read( sparseArray4.get( 8446 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                if( sparseArray4 != null )
                {
                    fitW = (Float)ValueReader.read( sparseArray4.get( 8447 ), Float.class, 0f );
                    fitW.floatValue();
                }

                if( sparseArray4 != null )
                {
                    bool = (Boolean)ValueReader.read( sparseArray4.get( 8448 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                Map sparseArray6 = config.getExtras();
                Objects.toString( sparseArray6 );

                config.isOptionFlagSet();

                if( sparseArray4 != null )
                {
                    String value = (String)ValueReader.read( sparseArray4.get( 8451 ), String.class, null );
                }

                if( sparseArray4 != null )
                {
                    String value = (String)ValueReader.read( sparseArray4.get( 8452 ), String.class, null );
                }

                if( sparseArray4 != null )
                {
                    int1 = (Integer)ValueReader.read( sparseArray4.get( 8453 ), Integer.class, 0 );
                    int1.intValue();
                }

                if( sparseArray4 != null )
                {
                    bool = (Boolean)ValueReader.read( sparseArray4.get( 8454 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                if( config.hasCache() )
                {
                    bool = (Boolean)ValueReader.read( sparseArray2.get( 8033 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                if( sparseArray3_ != null )
                {
                    int1 = (Integer)ValueReader.read( sparseArray3_.get( 16 ), Integer.class, 0 );
                    int1.intValue();
                }

                if( config.hasCache() )
                {
                    String value = (String)ValueReader.read( sparseArray2.get( 8083 ), String.class, null );
                }

                if( config.hasCache() )
                {
                    String value = (String)ValueReader.read( sparseArray2.get( 8084 ), String.class, null );
                }

                config.isVisible();

                if( config.hasCache() )
                {
                    int1 = (Integer)ValueReader.read( sparseArray2.get( 8094 ), Integer.class, 0 );
                    int1.intValue();
                }

                config.getBaiduAppSid();

                options = config.getExtras();

                if( options != null )
                {
                    boolean isInteger = options.get( "key_baidu_down_app_config_policy" ) instanceof Integer;
                }

                options = config.getExtras();

                if( options != null )
                {
                    boolean isBoolean = options.get( "key_baidu_use_reward_countdown" ) instanceof Boolean;
                }

                options = config.getExtras();

                if( options != null )
                {
                    boolean isBoolean = options.get( "key_baidu_show_dialog_on_skip" ) instanceof Boolean;
                }

                config.isBaiduCacheVideoOnlyWifi();

                Objects.toString( config.getBaiduRequestParameters() );

                options = config.getExtras();
                Objects.toString( options != null ? options.get( "key_baidu_native_smart_opt_style_params" ) : null );

                options = config.getExtras();

                if( options != null )
                {
                    boolean isInteger = options.get( "key_gdt_min_video_duration" ) instanceof Integer;
                }

                options = config.getExtras();

                if( options != null )
                {
                    boolean isInteger = options.get( "key_gdt_max_video_duration" ) instanceof Integer;
                }

                options = config.getExtras();
                Objects.toString( options != null ? options.get( "key_gdt_video_option" ) : null );

                options = config.getExtras();
                Objects.toString( options != null ? options.get( "key_gdt_down_app_config_policy" ) : null );

                options = config.getExtras();
                Objects.toString( options != null ? options.get( "key_gdt_native_logo_params" ) : null );

                if( sparseArray3_ != null )
                {
                    int1 = (Integer)ValueReader.read( sparseArray3_.get( 17 ), Integer.class, 3000 );
                    int1.intValue();
                }

                config.getVerticalRatio();
                config.getHorizontalRatio();

                if( config.hasCache() )
                {
                    int1 = (Integer)ValueReader.read( sparseArray2.get( 20 ), Integer.class, 0 );
                    int1.intValue();
                }

                if( config.hasCache() )
                {
                    bool = (Boolean)ValueReader.read( sparseArray2.get( 11 ), Boolean.class, Boolean.FALSE );
                    bool.booleanValue();
                }

                Objects.toString( config.hasCache() ? (Map)ValueReader.read( sparseArray2.get( 8044 ), Map.class, null ) : new HashMap() );
            }

            // Stored even when key 8424 was missing, replacing any earlier config.
            this.config = config;
            Object sparseArray7;

            if( config.hasCache() )
            {
                // The object under cache key 8011 becomes the new handler through
                // CallbackFactory.wrap; without a cache the wrap receives null.
                sparseArray7 = ValueReader.read( config.cache.get( 8011 ), Object.class, null );
            }
            else
            {
                sparseArray7 = null;
            }

            // This overwrites any handler passed to the two-argument constructor, so later
            // requests go to the wrapped object.
            handler = CallbackFactory.wrap( sparseArray7 );

            Map sparseArray8 = config.getExtras();

            String biddingToken;
            // Only a String "true" under bidding_token takes the bidding branch; any other value,
            // a non-String value or missing extras lead to loadAd.
            biddingToken = (String)( sparseArray8 != null && sparseArray8.get( "bidding_token" ) instanceof String ? sparseArray8.get( "bidding_token" ) : "" );

            if( TextUtils.equals( biddingToken, "true" ) )
            {
                if( handler != null )
                {
                    // The request carries code 8138, null as the reply class and this adapter
                    // under 8043, so handler can call back into it. loadAd is not called on this
                    // path.
                    SparseArray sparseArray9 = new SparseArray();
                    sparseArray9.put( -99999987, 8138 );
                    sparseArray9.put( -99999985, null );
                    sparseArray9.put( 8043, this );
                    handler.apply( sparseArray9 );
                }
            }
            else
            {
                loadAd( context, config );
            }
        }

        // Every code ends here, so the base reply to 8241 is null.
        return applyDefault( i, sparseArray, cls );
    }

    /**
     * Requests code 8137 and casts the reply to String; with no handler it returns "".
     */
    public String getBidToken()
    {
        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8137, sparseArray, -99999987, -99999985, String.class );
            return (String)handler.apply( sparseArray );
        }

        return "";
    }

    /**
     * null until a config is set. Otherwise the ad unit id under settings key 15, which
     * applyFunction also reads but discards.
     */
    public String getSlotId()
    {
        return getConfigId();
    }

    /**
     * Returns the stored config's label, or null before any config; getSlotId delegates here.
     */
    public String getConfigId()
    {
        AdConfig config = this.config;

        if( config != null )
        {
            return config.getLabel();
        }

        return null;
    }

    /**
     * Bridge entry point: converts the ValueSet and passes the same code and class to
     * applyFunction.
     */
    @Override
    public Object call( int i, ValueSet atomicReference, Class cls )
    {
        return applyFunction( i, ValueSetConverter.toSparseArray( atomicReference ), cls );
    }

    /**
     * Requests code 8127 and wraps the reply with CallbackFactory; with no handler it returns
     * null.
     */
    public Function getCallback()
    {
        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8127, sparseArray, -99999987, -99999985, Object.class );
            return CallbackFactory.wrap( handler.apply( sparseArray ) );
        }

        return null;
    }

    /**
     * Code 8110; a missing handler or a null reply both give false.
     */
    public boolean isSupported()
    {
        Boolean bool;

        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8110, sparseArray, -99999987, -99999985, Boolean.class );
            bool = (Boolean)handler.apply( sparseArray );

            if( bool != null )
            {
                return bool.booleanValue();
            }
        }

        return false;
    }

    /**
     * Same pattern with code 8141: false unless handler replies with Boolean true.
     */
    public boolean isReady()
    {
        Boolean bool;

        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8141, sparseArray, -99999987, -99999985, Boolean.class );
            bool = (Boolean)handler.apply( sparseArray );

            if( bool != null )
            {
                return bool.booleanValue();
            }
        }

        return false;
    }

    /**
     * Same pattern with code 8136; a null reply counts as false.
     */
    public boolean isLoaded()
    {
        Boolean bool;

        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8136, sparseArray, -99999987, -99999985, Boolean.class );
            bool = (Boolean)handler.apply( sparseArray );

            if( bool != null )
            {
                return bool.booleanValue();
            }
        }

        return false;
    }

    /**
     * Only a subclass that overrides values() can produce a non-null result, since the base
     * values() returns null.
     */
    @Override
    public final SparseArray get()
    {
        switch( mode )
        {
            case 0:
            {
                return null;
            }
            default:
            {
                ValueSet atomicReference = values();

                if( atomicReference != null )
                {
                    return ValueSetConverter.toSparseArray( atomicReference );
                }

                return null;
            }
        }
    }

    @Override
    public ValueSet values()
    {
        return null;
    }

    /**
     * Sends code 8112 with the event under 8303, unwrapped to its target when it is a
     * CallbackFactory. It also passes -1 and an empty message to putCodeMessage on keys 8014 and
     * 8015.
     */
    public void reportEvent( Function event )
    {
        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8112, sparseArray, -99999987, -99999985, Void.class );
            Object obj = event;

            if( event instanceof CallbackFactory )
            {
                obj = ( (CallbackFactory)event ).target;
            }

            sparseArray.put( 8303, obj );
            HttpStatementFactory.putCodeMessage( -1, sparseArray, 8014, 8015, "" );
            handler.apply( sparseArray );
        }
    }

    /**
     * Code 8108, with the given code and message placed through putCodeMessage on keys 8014 and
     * 8015.
     */
    public void reportCode( int i, String str )
    {
        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8108, sparseArray, -99999987, -99999985, Void.class );
            HttpStatementFactory.putCodeMessage( i, sparseArray, 8014, 8015, str );
            handler.apply( sparseArray );
        }
    }

    /**
     * Each CallbackFactory element is swapped for its target, so handler receives the underlying
     * objects in the original order; the input list itself is left unchanged.
     */
    public void reportEvents( ArrayList list )
    {
        if( handler != null )
        {
            SparseArray sparseArray = new SparseArray();
            // As in the other requests, the code sits under -99999987 and the expected reply class
            // under -99999985.
            sparseArray.put( -99999987, 8107 );
            sparseArray.put( -99999985, Object.class );
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();

            while( it.hasNext() )
            {
                Object next = it.next();
                Object next2 = next;

                if( next instanceof CallbackFactory )
                {
                    next2 = ( (CallbackFactory)next ).target;
                }

                arrayList.add( next2 );
            }

            sparseArray.put( 8303, arrayList );
            handler.apply( sparseArray );
        }
    }

    /**
     * callback is applied even when handler is null; a null callback throws NullPointerException
     * at apply.
     */
    public void notifyCallback( Function function, Function callback )
    {
        SparseArray sparseArray = new SparseArray();
        b_2.B( 8128, sparseArray, -99999987, -99999985, Void.class );
        Object obj = function;

        if( function instanceof CallbackFactory )
        {
            obj = ( (CallbackFactory)function ).target;
        }

        sparseArray.put( 8035, obj );
        callback.apply( sparseArray );

        // Afterwards callback, unwrapped, is reported as a one-element list through reportEvents.
        if( handler != null )
        {
            ArrayList arrayList = new ArrayList();
            Object obj2 = callback;

            if( callback instanceof CallbackFactory )
            {
                obj2 = ( (CallbackFactory)callback ).target;
            }

            arrayList.add( obj2 );
            reportEvents( arrayList );
        }
    }

    /**
     * Called from the 8241 branch with the Context from key 8009 and the newly built config,
     * unless bidding_token is "true".
     */
    public abstract void loadAd( Context context, AdConfig config );

    /**
     * Reads handler once into a local, then sends code 8111 with the price under 8016.
     */
    public void reportPrice( double d )
    {
        Function function = handler;

        if( function != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8111, sparseArray, -99999987, -99999985, Void.class );
            sparseArray.put( 8016, d );
            function.apply( sparseArray );
        }
    }

    /**
     * Null or empty messages are dropped; otherwise sends code 8208 with the text under 8058.
     */
    public void reportMessage( String str )
    {
        Function function = handler;

        if( !TextUtils.isEmpty( str ) && function != null )
        {
            SparseArray sparseArray = new SparseArray();
            b_2.B( 8208, sparseArray, -99999987, -99999985, Void.class );
            sparseArray.put( 8058, str );
            function.apply( sparseArray );
        }
    }
}
