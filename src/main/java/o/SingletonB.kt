/*
 * Another shared instance of SingletonBase, separate from SingletonA.
 */
package o

object SingletonB : SingletonBase()
