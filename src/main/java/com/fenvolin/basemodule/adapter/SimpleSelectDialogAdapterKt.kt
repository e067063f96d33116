package com.fenvolin.basemodule.adapter
