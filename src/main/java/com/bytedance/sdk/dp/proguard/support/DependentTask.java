/*
 * Runs a graph of tasks in which each task starts only after all the tasks it depends on have
 * reported success. Construction links both directions: a task records its dependencies, and each
 * dependency records the task as a dependent. When a task's compute returns a result, notifyResult
 * stores it and tells every dependent. A dependent that sees its last pending dependency succeed
 * calls its own start, while a failure is passed on down the chain without running compute. Async
 * tasks compute on the given executor and report results on the main thread. Sync tasks compute
 * and report on the calling thread.
 */
package com.bytedance.sdk.dp.proguard.support;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.dp.proguard.thread.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 依赖任务，所有依赖完成后才执行
 */
public abstract class DependentTask {
    // 静态主线程 Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tri-state: null means not finished, and true or false is the final outcome. start does
     * nothing once this is non-null, so a task runs at most once until reset.
     */
    public Boolean result = null;
    protected boolean async = false;
    /**
     * Blocks start and stops failure or success from being passed on to dependents. Only reset
     * clears it.
     */
    private boolean cancelled = false;

    // 任务执行器
    private ThreadPoolExecutor executor = null;

    // 自己依赖的任务、依赖自己的任务、尚未完成的依赖任务
    private List<DependentTask> dependencies = new ArrayList<>();
    private List<DependentTask> dependents = new ArrayList<>();
    /**
     * Holds the dependencies that have not yet succeeded. Each success removes one, and reaching
     * empty triggers start. reset refills it from dependencies.
     */
    private List<DependentTask> pendingDependencies = new ArrayList<>();

    /**
     * 初始化任务，双向绑定依赖关系
     *
     * @param async        是否异步执行
     * @param executor     异步执行时使用
     * @param dependencies 依赖的任务
     */
    public DependentTask(boolean async, ThreadPoolExecutor executor, DependentTask... dependencies) {
        // Each dependency gets this task added to its dependents list, so its completion later
        // calls onDependencyDone here. When async is true, executor must be supplied.
        this.async = async;
        this.executor = executor;
        for (DependentTask task : dependencies) {
            this.dependencies.add(task);
            this.pendingDependencies.add(task);
            task.dependents.add(this);
        }
    }

    public DependentTask(DependentTask... dependencies) {
        this(false, null, dependencies);
    }

    /**
     * start does not look at pendingDependencies. Waiting for dependencies happens only through
     * onDependencyDone, so a caller that starts a task directly runs it at once.
     */
    public void start() {
        if (cancelled) {
            return;
        }
        if (result != null) {
            return;
        }
        onStart();

        // A null result from compute means nothing is reported yet. The subclass must call
        // notifyResult itself later, or dependents never run.
        if (async) {
            executor.execute(new Task() {
                @Override
                public void run() {
                    Boolean result = compute();
                    if (result != null) {
                        notifyResult(result, true);
                    }
                }
            });
        } else {
            // The sync path reports without posting, so dependents may start recursively on the
            // same call stack.
            Boolean result = compute();
            if (result != null) {
                notifyResult(result, false);
            }
        }
    }

    /**
     * 任务执行结果
     *
     * @param result 执行结果
     * @param onMain 是否在主线程通知
     */
    protected void notifyResult(boolean result, boolean onMain) {
        // The result is stored before onFinished and notifyDependents run, so dependents checking
        // dependency.result see the final value.
        Runnable notifyTask = new Runnable() {
            @Override
            public void run() {
                DependentTask.this.result = result;
                onFinished();
                notifyDependents();
            }
        };
        if (onMain) {
            mainHandler.post(notifyTask);
        } else {
            notifyTask.run();
        }
    }

    private void notifyDependents() {
        // A cancelled task still stores its result and calls onFinished, but its dependents are
        // not told.
        if (cancelled) {
            return;
        }
        for (DependentTask dependent : dependents) {
            dependent.onDependencyDone(this);
        }
    }

    /**
     * onDependencyResult is called for every report, whatever the outcome, before this task's own
     * state changes.
     */
    private void onDependencyDone(DependentTask dependency) {
        onDependencyResult(dependency);

        Boolean dependencyResult = dependency.result;
        if (Boolean.TRUE.equals(dependencyResult)) {
            // 依赖任务执行成功
            boolean removed = pendingDependencies.remove(dependency);
            // The removed check keeps a repeated success report from the same dependency from
            // starting this task twice.
            if (removed && pendingDependencies.isEmpty()) {
                // 所有依赖任务执行完毕，执行当前任务
                start();
            }
        } else if (Boolean.FALSE.equals(dependencyResult)) {
            // 依赖任务执行失败
            result = false;
            // One failed dependency marks this task false at once and passes the failure on.
            // compute, onStart and onFinished are skipped for this task.
            notifyDependents();
        }
    }

    /**
     * Makes the task startable again: result and cancelled are cleared and every dependency counts
     * as pending. Dependencies are not reset here.
     */
    public void reset() {
        result = null;
        cancelled = false;
        pendingDependencies.clear();
        pendingDependencies.addAll(dependencies);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * 任务执行，返回结果
     */
    protected abstract Boolean compute();

    // 任务开始前调用
    public void onStart() {
    }

    // 依赖任务执行调用
    public void onDependencyResult(DependentTask dependency) {
    }

    // 完成任务时调用
    public void onFinished() {
    }

    // 成功任务
    public static class SuccessTask extends DependentTask {
        /**
         * Always succeeds synchronously. Having no dependencies, it finishes as soon as start is
         * called.
         */
        @Override
        protected Boolean compute() {
            return true;
        }
    }
}
