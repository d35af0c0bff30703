package com.melmelin.data
