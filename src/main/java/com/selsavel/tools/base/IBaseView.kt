/*
 * Marker interface with no members, extended by view contracts such as IBaseViewMvvm.
 */
package com.selsavel.tools.base

interface IBaseView
