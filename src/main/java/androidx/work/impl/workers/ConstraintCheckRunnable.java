package androidx.work.impl.workers;

import androidx.work.ListenableWorker;


/**
 * Depending on the worker's flag, either runs {@link ConstraintTrackingWorker#setFutureRetry()}
 * or hands the result future to the worker
 */
public class ConstraintCheckRunnable implements Runnable
{
	public final ConstraintTrackingWorker worker;
	public final com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> resultFuture;
	
	public ConstraintCheckRunnable(ConstraintTrackingWorker worker, com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result> resultFuture)
	{
		this.worker = worker;
		this.resultFuture = resultFuture;
	}
	
	@Override
	public void run()
	{
		// Holds the lock on worker.mLock so reading worker.mAreConstraintsUnmet and acting on it cannot interleave with
		// other code synchronized on it.
		synchronized(worker.mLock)
		{
			if(worker.mAreConstraintsUnmet)
			{
				worker.setFutureRetry();
			}
			else
			{
				worker.mFuture.setFuture(resultFuture);
			}
		}
	}
}
