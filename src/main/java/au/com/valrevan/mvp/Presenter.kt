package au.com.valrevan.mvp

import android.os.Bundle
import analytics2.AnalyticsTracker
import analytics2.Timer
import app.payment2.ModelWrapper
import app.payment2.ResponseModel
import app.payment2.isUpToDate
import app.rx.OnSwallowCompletableSubscriber
import app.rx.OnSwallowObserver
import app.rx.OnSwallowSingleObserver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import logging.logError
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.CompositeDisposable

/**
 * Helper methods for MVP stack
 */
open class Presenter<V : MvpView> : MvpPresenter<V>
{
    /**
     * Volatile so that isViewAttached reads the latest attach or detach from any thread.
     */
    @Volatile
    protected var view: V? = null
        private set
    protected val mTimeTracker = Timer()
    protected val mCompositeDisposable = CompositeDisposable()

    /**
     * Convenience method for performing changes on a BehaviourSubject
     */
    fun <T : Any> BehaviorSubject<T>.changedTo( changes: ( T ) -> T? )
    {
        // Throws when the subject holds no current value, so the subject must be seeded before the
        // first change.
        value?.let { changes( it )?.let { onNext( it ) } } ?: throw IllegalStateException( "You need to provide a default value to start with" )
    }

    /**
     * Returns if an up-to-date model or an error has been received.
     */
    fun <T : ResponseModel> ModelWrapper<out T>.hasBackendCallBeenMade(): Boolean = ( model?.isUpToDate() == true || error != null )

    /**
     * Returns if the RX subscription is still active.
     */
    fun isSubscribed( subscription : Disposable? ) = subscription?.isDisposed == false

    /**
     * Returns if the View is attached, should only be attached after [onAttach] and before [onDetach]
     * */
    fun isViewAttached(): Boolean = view != null

    override fun onAttach( view : V )
    {
        // Attaches must alternate with onDetach. A second attach without a detach throws rather
        // than silently swapping views.
        if ( this.view != null )
        {
            throw IllegalStateException( "Previous view is not unattached! previousView = ${this.view}" )
        }
        else
        {
            this.view = view;
        }

        // A fresh scope is built on every attach because onDetach cancels the previous one, and a
        // cancelled scope cannot launch new coroutines. Dispatchers.Main.immediate runs work at
        // once when the caller is already on the main thread instead of posting it.
        presenterScope = CoroutineScope( Job() + Dispatchers.Main.immediate )
    }

    override fun onDetach()
    {
        // Subscriptions are disposed and coroutines cancelled before the view is dropped. The same
        // mCompositeDisposable is kept across attaches, so it is cleared rather than replaced.
        mCompositeDisposable.clear()
        presenterScope.cancel()
        view = null
    }

    /**
     * Stops tracking the view time.
     */
    open fun onPause()
    {
        mTimeTracker.pause();
    }

    /**
     * Starts tracking the view time.
     */
    open fun onResume()
    {
        mTimeTracker.resume()
    }

    /**
     * No state is kept by default, and subclasses override this to restore their own.
     */
    override fun restoreInstanceState( bundle : Bundle? ) {}

    override fun saveInstanceState( outState : Bundle ) {}

    protected fun addSubscription( subscription: Disposable? )
    {
        // A null subscription is ignored.
        subscription?.let { mCompositeDisposable.add( it ) }
    }

    /**
     * Unsubscribes the specified subscription if it is still active.
     *
     * @param subscription subscription that will be un-subscribed.
     */
    protected fun unSubscribe( subscription: Disposable? )
    {
        // isSubscribed already rules out null. The explicit check lets the compiler smart-cast for
        // dispose().
        if ( isSubscribed( subscription ) && subscription != null )
            subscription.dispose()
    }

    /**
     * Registration happens at subscribe time, not when the chain is built. doFirst sees the
     * subscription before it joins the composite.
     */
    fun <T : Any> Observable<T>.addToComposite( doFirst:(( Disposable ) -> Unit)? = null ): Observable<T> = doOnSubscribe { doFirst?.invoke( it ); it.addToComposite() }
    fun <T : Any> Single<T>.addToComposite( doFirst:(( Disposable ) -> Unit)? = null ): Single<T> = doOnSubscribe { doFirst?.invoke( it ); it.addToComposite() }
    fun Completable.addToComposite( doFirst:(( Disposable ) -> Unit)? = null ): Completable = doOnSubscribe { doFirst?.invoke( it ); it.addToComposite() }
    fun Disposable.addToComposite() = addSubscription( this )

    /**
     * Subscribes through a swallowing observer, adding the subscription to [mCompositeDisposable] unless [skipComposite] is set.
     */
    fun <T : Any> Observable<T>.subscribe(
        analytics: AnalyticsTracker? = null,
        skipComposite: Boolean = false,
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onNext:(( T ) -> Unit)? = null,
    ): Disposable
    {
        val observer = object : OnSwallowObserver<T>( analytics ) {
            override fun onComplete() {
                super.onComplete()
                onComplete?.invoke()
            }

            override fun onError( e : Throwable ) {
                super.onError( e )
                onError?.invoke( e )
            }

            override fun onNext( t : T ) {
                super.onNext( t )
                onNext?.invoke( t )
            }

        }

        // Each callback runs the swallowing observer's own handling first, then the caller's
        // delegate. With skipComposite set, the subscription survives onDetach and the caller must
        // dispose it.
        return subscribe( { observer.onNext( it ) }, { observer.onError( it ) }, { observer.onComplete() } )
            .also { if ( !skipComposite ) it.addToComposite() }
    }

    /**
     * Subscribes through a swallowing observer, adding the subscription to [mCompositeDisposable] unless [skipComposite] is set.
     */
    fun <T : Any> Single<T>.subscribe(
        analytics: AnalyticsTracker? = null,
        skipComposite: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess:(( T ) -> Unit)? = null,
    ): Disposable
    {
        val observer = object : OnSwallowSingleObserver<T>( analytics ) {
            override fun onSuccess( t : T ) {
                super.onSuccess( t )
                onSuccess?.invoke( t )
            }

            override fun onError( e : Throwable ) {
                super.onError( e )
                onError?.invoke( e )
            }
        }

        return subscribe( { observer.onSuccess( it ) }, { observer.onError( it ) } )
            .also { if ( !skipComposite ) it.addToComposite() }
    }

    /**
     * Subscribes through a swallowing observer, adding the subscription to [mCompositeDisposable] unless [skipComposite] is set.
     */
    fun Completable.subscribe(
        analytics: AnalyticsTracker? = null,
        skipComposite: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Disposable
    {
        val observer = object : OnSwallowCompletableSubscriber( analytics ) {
            override fun onComplete() {
                super.onComplete()
                onComplete?.invoke()
            }

            override fun onError( e : Throwable ) {
                super.onError( e )
                onError?.invoke( e )
            }
        }

        return subscribe( { observer.onComplete() }, { observer.onError( it ) } )
            .also { if ( !skipComposite ) it.addToComposite() }
    }

    /**
     * Logs errors before passing them on, adding the subscription to [mCompositeDisposable] unless [skipComposite] is set.
     */
    fun <T : Any> Maybe<T>.subscribe(
        analytics: AnalyticsTracker? = null,
        skipComposite: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess:(( T ) -> Unit)? = null,
    ): Disposable = this.subscribeBy(
        onError = { e ->
            e.logError( TAG, analytics = analytics )
            onError?.invoke( e )
        },
        onComplete = { onComplete?.invoke() },
        onSuccess = { onSuccess?.invoke( it ) }
     )
    .also { if ( !skipComposite ) it.addToComposite() }

    /**
     * The form that takes the stream first: [onSuccess] gets each item of [disposable].
     */
    fun <T : Any> subscribe(
        disposable: Observable<T>,
        analytics: AnalyticsTracker? = null,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
    ): Disposable = disposable.subscribe(analytics, onError = onError, onNext = onSuccess)

    /**
     * This is assigned only in onAttach, so reading it before the first attach throws
     * UninitializedPropertyAccessException, and so does calling onDetach first.
     */
    lateinit var presenterScope : CoroutineScope

    companion object
    {
        private const val TAG = "Presenter"
    }
}
