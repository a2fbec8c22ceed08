package com.lanmefen.pistons.widgets.calendar
