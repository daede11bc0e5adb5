/*
 * Returns an upper-bound index in a sorted key array by binary-searching for value + 1 and taking
 * its position if found or its insertion point otherwise.
 */
@file:JvmName("BinarySearchUtil")

package o

fun upperBound(prefixes:IntKeyedArray,string:Int):Int{
    val binarySearch = search(prefixes.keys,string+1,0,prefixes.values.size)
    return if(binarySearch<0)binarySearch.inv()else binarySearch
}

private tailrec fun search(array:IntArray,value:Int,start:Int,end:Int):Int{
    if(start>end-1)return -start-1
    val pivot=(start+end-1) ushr 1
    val current=array[pivot]
    return when{current<value->search(array,value,pivot+1,end)
        current>value->search(array,value,start,pivot)
        else->pivot}
}
