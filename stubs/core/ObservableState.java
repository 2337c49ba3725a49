/* Stand-in for CameraX's LiveDataObservable: a state kept in LiveData, observed by its LiveDataObservers. */
package core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class ObservableState<T> {
    public final MutableLiveData<T> backingData = new MutableLiveData<>();

    public abstract static class StateObserver<T> implements Observer<T> {
    }
}
