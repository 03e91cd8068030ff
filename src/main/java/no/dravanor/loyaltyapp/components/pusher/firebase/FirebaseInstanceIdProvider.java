/*
 * Wraps Firebase instance-ID lookup and deletion in RxJava types and subscribes both on the io
 * scheduler. getInstanceIdSingle builds a Single from the shared InstanceIdSubscriber, which
 * bridges the asynchronous Play Services task to the emitter. removeInstanceId wraps a
 * Kotlin-style function reference to the blocking delete in a RemoveInstanceIdAction and runs it
 * through Completable.fromAction. Nothing runs until a caller subscribes, and then the work
 * happens on an io thread, not on the subscribing thread.
 */
package no.dravanor.loyaltyapp.components.pusher.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import no.dravanor.loyaltyapp.components.pusher.InstanceIdProvider;

public final class FirebaseInstanceIdProvider implements InstanceIdProvider {
    // Lets the function reference below reach the private deletion method
    public static final void invokeDeleteInstanceId(FirebaseInstanceIdProvider provider) {
        provider.deleteInstanceIdBlocking();
    }

    private final Single<InstanceIdResult> createInstanceIdSingle() {
        // One stateless InstanceIdSubscriber serves every subscription, so each subscribe starts a
        // fresh getInstanceId task.
        Single<InstanceIdResult> single = Single.create(InstanceIdSubscriber.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.create { emitter …        }\n        }\n    }");
        return single;
    }

    private final void deleteInstanceIdBlocking() {
        try {
            // deleteInstanceId blocks and can throw a checked IOException, which is why
            // removeInstanceId moves this onto the io scheduler.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Throwable thrown) {
            // The throwable is rethrown unchanged, even a checked one, so Completable.fromAction
            // delivers it to the subscriber as onError.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Completable removeInstanceId() {
        // Only invoke does work; getOwner, getSignature and getName merely describe the reference
        // for Kotlin reflection.
        final class DeleteInstanceIdFunction extends FunctionReference implements Function0 {
            DeleteInstanceIdFunction(FirebaseInstanceIdProvider firebaseInstanceIdProvider) {
                super(0, firebaseInstanceIdProvider);
            }

            public final void invokeDelete() {
                // receiver is the provider handed to super in the constructor.
                FirebaseInstanceIdProvider.invokeDeleteInstanceId((FirebaseInstanceIdProvider) receiver);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(FirebaseInstanceIdProvider.class);
            }

            @Override
            public final String getSignature() {
                return "doRemoveInstanceId()V";
            }

            @Override
            public final String getName() {
                return "doRemoveInstanceId";
            }

            @Override
            public Unit invoke() {
                invokeDelete();
                return Unit.INSTANCE;
            }
        }

        // Chain: Completable.fromAction calls RemoveInstanceIdAction.run, which calls invoke, then
        // invokeDelete, then the static bridge, then deleteInstanceIdBlocking.
        return Completable.fromAction(new RemoveInstanceIdAction(new DeleteInstanceIdFunction(this))).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public Single<InstanceIdResult> getInstanceIdSingle() {
        return createInstanceIdSingle().subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
